/*
 * Builds the view bindings of the app's screens by hand. Each method inflates one fragment layout
 * through the MainActivity held in activityHolder, looks up a fixed list of child views by id, and
 * stores a newly built binding object in that fragment's binding field. A local holding the id
 * being tried lets the first missing view fall out of the nested ifs to one shared throw that
 * names it. Several methods also copy a value from bindingProvider.imageToPdfDaoProvider into a
 * fragment field, some before inflating and some only after the binding succeeds. The three final
 * fields are set once by the constructor and are only read after that.
 */
package app.di;

import android.app.Activity;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.quaverel.imagetopdfconverter.activities.MainActivity;
import com.quaverel.imagetopdfconverter.bubble.LevelView;
import com.quaverel.imagetopdfconverter.canvasPad.AmbCanvasView;
import com.quaverel.imagetopdfconverter.customView.ColorSeekBar;
import com.quaverel.imagetopdfconverter.customView.CustomViewPager;
import com.quaverel.imagetopdfconverter.databinding.AddTextBottomSheetBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentAddDateBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentAddTextBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentAfterSplashBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentAllPdfBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentBaseBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentCameraBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentCreatePdfBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentCropBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentEditingBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentFeedbackBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentFilterBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentFreeStyleBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentGalleryBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentHomeBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentLanguagesBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentBrivaDexBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentPdfCreationBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentPdfViewBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentSignatureBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentSortingFragmentBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentSplashBinding;
import com.quaverel.imagetopdfconverter.databinding.FragmentWaterMarkBinding;
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate;
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment;
import com.quaverel.imagetopdfconverter.fragment.afterPdfCreation.PdfCreationFragment;
import com.quaverel.imagetopdfconverter.fragment.afterSplashScreen.AfterSplashFragment;
import com.quaverel.imagetopdfconverter.fragment.allDevice.AllPdf;
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment;
import com.quaverel.imagetopdfconverter.fragment.camera.CameraFragment;
import com.quaverel.imagetopdfconverter.fragment.createPdf.CreatePdfFragment;
import com.quaverel.imagetopdfconverter.fragment.crop.CropFragment;
import com.quaverel.imagetopdfconverter.fragment.editing.EditingFragment;
import com.quaverel.imagetopdfconverter.fragment.feedback.FeedbackFragment;
import com.quaverel.imagetopdfconverter.fragment.filter.FilterFragment;
import com.quaverel.imagetopdfconverter.fragment.freeStyleEditing.FreeStyleFragment;
import com.quaverel.imagetopdfconverter.fragment.gallery.GalleryFragment;
import com.quaverel.imagetopdfconverter.fragment.home.Home;
import com.quaverel.imagetopdfconverter.fragment.lang.LanguagesFragment;
import com.quaverel.imagetopdfconverter.fragment.brivaDexFragment.BrivaDexFragment;
import com.quaverel.imagetopdfconverter.fragment.pdfViewFrag.PdfViewFragment;
import com.quaverel.imagetopdfconverter.fragment.signature.SignatureFragment;
import com.quaverel.imagetopdfconverter.fragment.sorting.SortingFragment;
import com.quaverel.imagetopdfconverter.fragment.splash.SplashFragment;
import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark;
import com.quaverel.imagetopdfconverter.multicolorpicker.MultiColorPickerView;
import com.quaverel.imagetopdfconverter.polygonView.ImageMagnifier;
import com.quaverel.imagetopdfconverter.polygonView.PolygonView;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import java.util.Objects;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.internal.Intrinsics;
import modules.BindingModule;

/**
 * Each override takes one fragment object from its caller and writes into that fragment's public
 * fields; none returns a value. LayoutInflater builds a new view tree on every inflate call, so
 * calling the same method twice on one fragment produces a second, separate tree and overwrites
 * the earlier binding. This class keeps no mutable state of its own. The only order the methods
 * need is that activityHolder.activity is a non-null MainActivity at the moment of the call.
 */
public final class FragmentBinder extends AllComponentsBase
{

    /**
     * The activity is read from this holder on every inflating call rather than captured in the
     * constructor, so the methods see whatever activity it holds when they run. That activity must
     * be a MainActivity, because each inflating method casts it before asking for its layout
     * inflater. getHiltInternalFactoryFactory at the end of the class also delegates to this
     * holder.
     */
    public final ActivityRetainedImpl activityHolder;

    /**
     * Source of the shared provider whose get() fills the fragments' correctionCallback, helper
     * and db fields.
     */
    public final SingletonComponentImpl bindingProvider;

    /**
     * Each inflating method passes this field to Objects.requireNonNull before it inflates
     * anything. A null value therefore stops the call with NullPointerException before any view is
     * created and before any fragment field is written. The one exception is the pair of methods
     * that assign a provider value first, which write that value before this check runs.
     */
    public final BindingModule checker;

    /**
     * Stores the three collaborators without checking them. A null bindingManager surfaces only
     * when a method calls imageToPdfDaoProvider on it. A null factory surfaces when its activity
     * field is read. A null w surfaces at the requireNonNull step inside each inflating method.
     * The parameter names differ from the fields they fill: factory ends up in activityHolder and
     * w ends up in checker.
     */
    public FragmentBinder(
             SingletonComponentImpl bindingManager,
             ActivityRetainedImpl factory,
             BindingModule w) {

        this.bindingProvider = bindingManager;
        this.activityHolder = factory;
        this.checker = w;
    }

    /**
     * Inflates fragment_camera and requires eighteen child views. Sixteen of them go into
     * FragmentCameraBinding together with the root, while view3 and view4 are only checked for
     * presence. No other field of the camera fragment is written, so this screen receives nothing
     * from bindingProvider.
     */
    @Override
    public final void inject(CameraFragment camera) {
        // Reading the activity into a local once means the null check, the cast and the inflation
        // below all act on the same object. Reading checker into a local lets the requireNonNull
        // call test exactly the value this method started with.
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        // requireNonNull throws NullPointerException if checker is null. Kotlin's
        // checkNotNullParameter then throws, with a message naming the parameter context, if the
        // activity is null. Both checks run before inflation, so a failure here leaves
        // camera.binding exactly as it was.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        // The cast throws ClassCastException if the held activity is not a MainActivity. Inflating
        // with a null parent and attachToRoot false gives a detached tree. Because there is no
        // parent to build layout params from, the layout_ attributes on the XML root are not
        // applied. The fragment receives this root as the first argument of its binding.
        View manualPage = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_camera, null, false);
        // viewIdentifier is overwritten with each id just before that id is looked up, so whenever
        // a lookup returns null it still holds the id that failed. No lookup depends on an earlier
        // one. The order therefore only decides which id is reported when several are missing, and
        // in this chain the ids run in the sorted order of their names.
        int viewIdentifier = R.id.backBtn;
        ImageView resolveBtnView = (ImageView) ViewBindings.findChildViewById(manualPage, viewIdentifier);
        if (resolveBtnView != null) {
            viewIdentifier = R.id.camProgress;
            ProgressBar debugObject = (ProgressBar) ViewBindings.findChildViewById(manualPage, viewIdentifier);
            if (debugObject != null) {
                viewIdentifier = R.id.captureBtn;
                ImageView captureBtn = (ImageView) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                if (captureBtn != null) {
                    viewIdentifier = R.id.deleteClick;
                    ImageView deleteClick = (ImageView) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                    if (deleteClick != null) {
                        viewIdentifier = R.id.doneBtn;
                        TextView doneBtn = (TextView) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                        if (doneBtn != null) {
                            viewIdentifier = R.id.flashBtn;
                            ImageView flashBtn = (ImageView) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                            if (flashBtn != null) {
                                viewIdentifier = R.id.gridLines;
                                ImageView gridLines = (ImageView) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                if (gridLines != null) {
                                    viewIdentifier = R.id.gridSwitch;
                                    SwitchCompat gridSwitch = (SwitchCompat) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                    if (gridSwitch != null) {
                                        viewIdentifier = R.id.imageHolder;
                                        ImageView imageHolder = (ImageView) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                        if (imageHolder != null) {
                                            viewIdentifier = R.id.imageHolderText;
                                            TextView imageHolderText = (TextView) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                            if (imageHolderText != null) {
                                                viewIdentifier = R.id.imageViewPager;
                                                // A cast only matters for a view that was actually
                                                // found, since casting null yields null. If the
                                                // layout declares imageViewPager with a class other
                                                // than CustomViewPager, this line throws
                                                // ClassCastException instead of reaching the
                                                // missing-view message, which covers only absent
                                                // ids.
                                                CustomViewPager imageViewPager = (CustomViewPager) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                                if (imageViewPager != null) {
                                                    viewIdentifier = R.id.level;
                                                    LevelView level = (LevelView) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                                    if (level != null) {
                                                        viewIdentifier = R.id.menu;
                                                        ImageView menu = (ImageView) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                                        if (menu != null) {
                                                            viewIdentifier = R.id.menuView;
                                                            ConstraintLayout menuView = (ConstraintLayout) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                                            if (menuView != null) {
                                                                viewIdentifier = R.id.previewView;
                                                                PreviewView debugValue = (PreviewView) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                                                if (debugValue != null) {
                                                                    viewIdentifier = R.id.spiritLevelSwitch;
                                                                    SwitchCompat spiritLevelSwitch = (SwitchCompat) ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                                                    if (spiritLevelSwitch != null) {
                                                                        viewIdentifier = R.id.view3;
                                                                        // view3 and view4 are fetched only to prove they
                                                                        // exist. FragmentCameraBinding never receives either
                                                                        // one, yet removing one of them from the layout
                                                                        // still makes this method throw and leaves the
                                                                        // camera fragment without a binding.
                                                                        View resolveObj = ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                                                        if (resolveObj != null) {
                                                                            viewIdentifier = R.id.view4;
                                                                            View debugInfo = ViewBindings.findChildViewById(manualPage, viewIdentifier);
                                                                            if (debugInfo != null) {
                                                                                // The root is cast to ConstraintLayout only here,
                                                                                // after all eighteen lookups have passed, so a
                                                                                // layout with a different root class fails late with
                                                                                // ClassCastException. The arguments follow the
                                                                                // lookup order with view3 and view4 removed. The
                                                                                // PreviewView arrives under the local name
                                                                                // debugValue, and the progress bar arrives under
                                                                                // debugObject.
                                                                                camera.binding = new FragmentCameraBinding
                                                                                        ((ConstraintLayout)manualPage, resolveBtnView, debugObject, captureBtn, deleteClick, doneBtn, flashBtn, gridLines, gridSwitch, imageHolder, imageHolderText, imageViewPager, level, menu, menuView, debugValue, spiritLevelSwitch);
                                                                                // Returning here keeps the success path away from
                                                                                // the throw below. The shared throw is reached only
                                                                                // when one of the ifs above was false and control
                                                                                // fell out through all the closing braces.
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks flashBtn, the first five lookups succeed and viewIdentifier
        // is set to R.id.flashBtn. The sixth lookup returns null, each enclosing if is left
        // without reaching the return, and getResourceName turns that id into a name of the form
        // package:id/flashBtn for the message.
        String resolveStatusMessage = manualPage.getResources().getResourceName(viewIdentifier);
        // The exception is unchecked, so callers need no throws clause. camera.binding keeps its
        // old value because it is assigned only on the success path above.
        throw new NullPointerException("Missing required view with ID: ".concat(resolveStatusMessage));
    }

    /**
     * Inflates fragment_editing and requires sixteen views. Fourteen of them reach
     * FragmentEditingBinding, while textView2 and view are only checked. Nothing from
     * bindingProvider is written to this fragment.
     */
    @Override
    public final void inject(EditingFragment editingFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_editing, null, false);
        int viewIdentifier = R.id.backBtn;
        ImageView resolveValue = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (resolveValue != null) {
            viewIdentifier = R.id.bottomRecyclerView;
            RecyclerView processorResult = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (processorResult != null) {
                viewIdentifier = R.id.countingTxtView;
                TextView handleResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (handleResult != null) {
                    viewIdentifier = R.id.forStickerView;
                    // forStickerView must be a ConstraintLayout in this layout or the cast throws.
                    // It is passed on as the fourth binding argument after the root, held in the
                    // local workObject.
                    ConstraintLayout workObject = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (workObject != null) {
                        viewIdentifier = R.id.imageView5;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (imageView5 != null) {
                            viewIdentifier = R.id.imageView6;
                            ImageView handleInfo = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (handleInfo != null) {
                                viewIdentifier = R.id.leftMove;
                                ImageView leftMove = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (leftMove != null) {
                                    viewIdentifier = R.id.loadingView;
                                    // loadingView is taken as a plain View with no cast, so the
                                    // layout may declare it as any view class; only its presence
                                    // matters. It is still stored in the binding, as the eighth
                                    // argument after the root.
                                    View resolvedOperation = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (resolvedOperation != null) {
                                        viewIdentifier = R.id.myViewPager;
                                        // myViewPager is cast to CustomViewPager here, while the
                                        // fragment_base chain casts the same id name to
                                        // ViewPager2. Ids are shared across layouts, so the class
                                        // each method expects depends on which layout it inflated.
                                        CustomViewPager startOperation = (CustomViewPager) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (startOperation != null) {
                                            viewIdentifier = R.id.progressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (progressBar != null) {
                                                viewIdentifier = R.id.redoClick;
                                                ImageView currentObject = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (currentObject != null) {
                                                    viewIdentifier = R.id.rightMove;
                                                    ImageView rightMove = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (rightMove != null) {
                                                        viewIdentifier = R.id.skipOrApplyBtn;
                                                        // The skipOrApplyBtn TextView is held in a local
                                                        // named position. It is passed as the thirteenth
                                                        // binding argument after the root, directly before
                                                        // the undoClick image.
                                                        TextView position = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (position != null) {
                                                            // textView2 must exist, but the binding call below
                                                            // goes from position straight to result, so this
                                                            // TextView is checked and then not kept.
                                                            viewIdentifier = R.id.textView2;
                                                            TextView transformResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                            if (transformResult != null) {
                                                                viewIdentifier = R.id.undoClick;
                                                                ImageView result = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                if (result != null) {
                                                                    // view must be a ConstraintLayout in this layout.
                                                                    // Like textView2, it is required for the call to
                                                                    // succeed but never reaches the binding.
                                                                    viewIdentifier = R.id.view;
                                                                    ConstraintLayout newObject = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                    if (newObject != null) {
                                                                        // The argument order mirrors the lookup order with
                                                                        // textView2 and view removed. Local names do not
                                                                        // follow their ids: resolveValue is backBtn,
                                                                        // processorResult is bottomRecyclerView,
                                                                        // handleResult is countingTxtView, handleInfo is
                                                                        // imageView6, resolvedOperation is loadingView,
                                                                        // startOperation is myViewPager, currentObject is
                                                                        // redoClick and result is undoClick.
                                                                        editingFragment.binding = new FragmentEditingBinding((ConstraintLayout)rootView, resolveValue, processorResult, handleResult, workObject, imageView5, handleInfo, leftMove, resolvedOperation, startOperation, progressBar, currentObject, rightMove, position, result);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if undoClick is missing, the first
        // fourteen lookups succeed, viewIdentifier ends on R.id.undoClick, and the message names
        // that id while editingFragment.binding stays untouched.
        String status = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(status));
    }

    /**
     * Inflates fragment_add_text and requires twenty-two views. Only seven of them, plus
     * textEditingLayout wrapped in its own nested binding, reach FragmentAddTextBinding. The other
     * fourteen, among them colorSeekBar, gravityStartClick and view5, are only checked for
     * presence. Nothing from bindingProvider is written.
     */
    @Override
    public final void inject(AddTextFragment addTextFragment)
    {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_add_text, null, false);
        // The chain starts with adjustText rather than backBtn because the lookups here also
        // follow the sorted order of the id names. That order is not the order of the binding
        // arguments, so the reported id is the first missing one by name.
        int viewIdentifier = R.id.adjustText;
        TextView adjustText = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (adjustText != null) {
            viewIdentifier = R.id.backBtn;
            ImageView currentResult = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (currentResult != null) {
                viewIdentifier = R.id.colorSeekBar;
                // colorSeekBar must exist and must be a ColorSeekBar, or the cast throws. It is
                // not among the binding arguments below.
                ColorSeekBar status = (ColorSeekBar)ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (status != null) {
                    viewIdentifier = R.id.cuttedTextClick;
                    ImageView cuttedTextClick = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (cuttedTextClick != null) {
                        viewIdentifier = R.id.doneBtn;
                        TextView value = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (value != null) {
                            viewIdentifier = R.id.editText;
                            EditText workObject = (EditText) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (workObject != null) {
                                // fl_adplaceholder, loadingadtext and native_container are all
                                // required here but none of them is stored. Taking any of them out
                                // of the layout makes the text screen fail to bind, even though
                                // the binding never refers to them.
                                viewIdentifier = R.id.fl_adplaceholder;
                                FrameLayout workObj = (FrameLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (workObj != null) {
                                    viewIdentifier = R.id.fontStyleClick;
                                    TextView message = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (message != null) {
                                        viewIdentifier = R.id.gravityEndClick;
                                        ImageView currentInfo = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (currentInfo != null) {
                                            viewIdentifier = R.id.gravityStartClick;
                                            ImageView gravityStartClick = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (gravityStartClick != null) {
                                                viewIdentifier = R.id.heading;
                                                TextView errorData = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (errorData != null) {
                                                    viewIdentifier = R.id.loadingadtext;
                                                    TextView transformResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (transformResult != null) {
                                                        viewIdentifier = R.id.myScrollView;
                                                        // myScrollView must be a vertical ScrollView in this
                                                        // layout. The create-PDF chain casts the same id
                                                        // name to HorizontalScrollView, and neither class is
                                                        // a subclass of the other, so the layouts cannot
                                                        // swap this view.
                                                        ScrollView debugResult = (ScrollView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (debugResult != null) {
                                                            viewIdentifier = R.id.native_container;
                                                            ConstraintLayout debugObject = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                            if (debugObject != null) {
                                                                viewIdentifier = R.id.remainTxt;
                                                                TextView workValue = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                if (workValue != null) {
                                                                    viewIdentifier = R.id.simpleTextClick;
                                                                    ImageView processorValue = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                    if (processorValue != null) {
                                                                        viewIdentifier = R.id.textColor;
                                                                        TextView handleResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                        if (handleResult != null) {
                                                                            viewIdentifier = R.id.textEditingLayout;
                                                                            // textEditingLayout is fetched as a plain View and
                                                                            // wrapped at once by AddTextBottomSheetBinding.bind,
                                                                            // so the included sheet is bound before textView3
                                                                            // and the later ids are checked. If a later lookup
                                                                            // fails, that nested binding is dropped along with
                                                                            // everything else.
                                                                            View message2 = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                            if (message2 != null) {
                                                                                AddTextBottomSheetBinding newObject = AddTextBottomSheetBinding.bind(message2);
                                                                                viewIdentifier = R.id.textView3;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                if (textView3 != null) {
                                                                                    viewIdentifier = R.id.underLineTextClick;
                                                                                    ImageView currentObject = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                    if (currentObject != null) {
                                                                                        viewIdentifier = R.id.view;
                                                                                        View resultItem = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                        if (resultItem != null) {
                                                                                            viewIdentifier = R.id.view5;
                                                                                            View resultProcess = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                            if (resultProcess != null) {
                                                                                                // The binding receives the root, seven direct views
                                                                                                // and the nested sheet binding last. Local names do
                                                                                                // not match their ids: currentResult is backBtn,
                                                                                                // value is doneBtn, workObject is editText, message
                                                                                                // is fontStyleClick, workValue is remainTxt and
                                                                                                // handleResult is textColor.
                                                                                                addTextFragment.binding = new FragmentAddTextBinding
                                                                                                        ((ConstraintLayout)rootView, adjustText, currentResult, value, workObject, message, workValue, handleResult, newObject);
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except view5, twenty-one lookups pass and the sheet
        // binding has already been made. The method still throws naming view5, and
        // addTextFragment.binding is not assigned.
        String resourceName = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates fragment_sorting_fragment and requires fifteen views. Only view is left out of
     * FragmentSortingFragmentBinding. No other field of the sorting fragment is written.
     */
    @Override
    public final void injectSortingFragment(SortingFragment sortingFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_sorting_fragment, null, false);
        int viewIdentifier = R.id.animation;
        LottieAnimationView transformResult1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (transformResult1 != null) {
            viewIdentifier = R.id.backBtn;
            ImageView handleResult1 = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (handleResult1 != null) {
                viewIdentifier = R.id.camera;
                // camera, gallery, openClose, totClick and touchAbleView are taken as plain View,
                // so any view class with those ids passes. Unlike view at the end of the chain,
                // each of them is still passed to the binding.
                View currentResult1 = ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (currentResult1 != null) {
                    viewIdentifier = R.id.crossPlusView;
                    ConstraintLayout crossPlusView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (crossPlusView != null) {
                        viewIdentifier = R.id.doneBtn;
                        // The doneBtn TextView is held in a local named rotateRight. It is the
                        // fifth binding argument after the root, which matches its position in the
                        // lookup order.
                        TextView rotateRight = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (rotateRight != null) {
                            viewIdentifier = R.id.gallery;
                            View result = ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (result != null) {
                                viewIdentifier = R.id.heading;
                                TextView processorValue = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (processorValue != null) {
                                    viewIdentifier = R.id.openClose;
                                    View debugResult1 = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (debugResult1 != null) {
                                        viewIdentifier = R.id.sortingRecyclerView;
                                        RecyclerView prepareResult = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (prepareResult != null) {
                                            viewIdentifier = R.id.totClick;
                                            View message = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (message != null) {
                                                viewIdentifier = R.id.totHeading;
                                                TextView errorInfo = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (errorInfo != null) {
                                                    viewIdentifier = R.id.totIcon;
                                                    ImageView resolveInfo = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (resolveInfo != null) {
                                                        viewIdentifier = R.id.totImg;
                                                        ImageView errorValue = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (errorValue != null) {
                                                            viewIdentifier = R.id.touchAbleView;
                                                            View touchAbleView = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                            if (touchAbleView != null) {
                                                                viewIdentifier = R.id.view;
                                                                // view is required here but not passed on. It is the
                                                                // only lookup in this method that guards the layout
                                                                // without reaching the binding.
                                                                View messageView = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                if (messageView != null) {
                                                                    // Argument order matches the lookup order. Local
                                                                    // names do not follow their ids: transformResult1 is
                                                                    // animation, handleResult1 is backBtn,
                                                                    // currentResult1 is camera, processorValue is
                                                                    // heading, debugResult1 is openClose, prepareResult
                                                                    // is sortingRecyclerView, message is totClick,
                                                                    // errorInfo is totHeading, resolveInfo is totIcon
                                                                    // and errorValue is totImg.
                                                                    sortingFragment.binding = new FragmentSortingFragmentBinding
                                                                            ((ConstraintLayout)rootView, transformResult1, handleResult1, currentResult1, crossPlusView, rotateRight, result, processorValue, debugResult1, prepareResult, message, errorInfo, resolveInfo, errorValue, touchAbleView);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if sortingRecyclerView is missing, eight lookups from animation through
        // openClose pass, the ninth fails, and the message names sortingRecyclerView.
        String resourceCode = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceCode));
    }

    /**
     * Inflates fragment_free_style and requires twenty-four views. Nineteen reach
     * FragmentFreeStyleBinding, while constraintLayout, guideline3, guideline7, textView2 and view
     * are only checked. No provider value is written.
     */
    @Override
    public final void injectFreeStyleFragment(FreeStyleFragment freeStyleFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_free_style, null, false);
        int viewIdentifier = R.id.backBtn;
        ImageView resolveResult1 = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (resolveResult1 != null) {
            viewIdentifier = R.id.colorClick;
            View colorClick = ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (colorClick != null) {
                viewIdentifier = R.id.colorSeekBar2;
                // colorSeekBar2 must be a ColorSeekBar. A view of another class at this id throws
                // ClassCastException before the missing-view message can be reached. The signature
                // chain requires the same id and class.
                ColorSeekBar colorSeekBar2 = (ColorSeekBar)ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (colorSeekBar2 != null) {
                    viewIdentifier = R.id.colorThickness;
                    TextView workResult1 = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (workResult1 != null) {
                        viewIdentifier = R.id.constraintLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (constraintLayout != null) {
                            viewIdentifier = R.id.doneBtn;
                            TextView status1 = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (status1 != null) {
                                viewIdentifier = R.id.eraser;
                                ImageView eraser = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (eraser != null) {
                                    viewIdentifier = R.id.forSize;
                                    FrameLayout resolveValue1 = (FrameLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (resolveValue1 != null) {
                                        viewIdentifier = R.id.forTouch;
                                        // forTouch is cast to ImageFilterView from
                                        // ConstraintLayout's utils rather than to a plain
                                        // ImageView, so the layout must declare that class or a
                                        // subclass of it.
                                        ImageFilterView handleObject = (ImageFilterView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (handleObject != null) {
                                            viewIdentifier = R.id.freeStyleCanvasPad;
                                            // freeStyleCanvasPad must be an AmbCanvasView. The
                                            // signature chain requires the same class under the id
                                            // signatureCanvas.
                                            AmbCanvasView canvasPad = (AmbCanvasView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (canvasPad != null) {
                                                viewIdentifier = R.id.guideline3;
                                                // guideline3 and guideline7 are Guideline objects
                                                // fetched only to confirm they exist. The binding
                                                // below receives neither of them.
                                                Guideline workResult = (Guideline) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (workResult != null) {
                                                    viewIdentifier = R.id.guideline7;
                                                    Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (guideline7 != null) {
                                                        viewIdentifier = R.id.highLighter;
                                                        ImageView highLighter = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (highLighter != null) {
                                                            viewIdentifier = R.id.mainImg;
                                                            ImageView handleResult = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                            if (handleResult != null) {
                                                                viewIdentifier = R.id.myMultiColorView;
                                                                MultiColorPickerView progressResult = (MultiColorPickerView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                if (progressResult != null) {
                                                                    viewIdentifier = R.id.pencil;
                                                                    ImageView resolvedError1 = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                    if (resolvedError1 != null) {
                                                                        viewIdentifier = R.id.redoClick;
                                                                        ImageView redoClick = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                        if (redoClick != null) {
                                                                            viewIdentifier = R.id.screenShot;
                                                                            ConstraintLayout screenShot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                            if (screenShot != null) {
                                                                                viewIdentifier = R.id.smudgeClick;
                                                                                ImageView newData = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                if (newData != null) {
                                                                                    viewIdentifier = R.id.textView2;
                                                                                    TextView handleInfo = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                    if (handleInfo != null) {
                                                                                        viewIdentifier = R.id.thickPen;
                                                                                        ImageView result = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                        if (result != null) {
                                                                                            viewIdentifier = R.id.thicknessSeekbar;
                                                                                            // thicknessSeekbar must be an AppCompatSeekBar,
                                                                                            // while the filter chain only requires a framework
                                                                                            // SeekBar for its seekBar id. AppCompatSeekBar
                                                                                            // extends SeekBar, so it satisfies the weaker cast
                                                                                            // there, but a plain SeekBar here would fail this
                                                                                            // cast.
                                                                                            AppCompatSeekBar thicknessSeekbar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                            if (thicknessSeekbar != null) {
                                                                                                viewIdentifier = R.id.undoClick;
                                                                                                ImageView undoClick = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                                if (undoClick != null) {
                                                                                                    viewIdentifier = R.id.view;
                                                                                                    // view must be a ConstraintLayout in this layout.
                                                                                                    // Together with constraintLayout, the two guidelines
                                                                                                    // and textView2, it is required but not kept.
                                                                                                    ConstraintLayout observableData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                                    if (observableData != null) {
                                                                                                        // Arguments follow the lookup order minus the five
                                                                                                        // dropped ids. Local names do not follow their ids:
                                                                                                        // resolveResult1 is backBtn, workResult1 is
                                                                                                        // colorThickness, status1 is doneBtn, resolveValue1
                                                                                                        // is forSize, handleObject is forTouch, handleResult
                                                                                                        // is mainImg, progressResult is myMultiColorView,
                                                                                                        // resolvedError1 is pencil, newData is smudgeClick
                                                                                                        // and result is thickPen.
                                                                                                        freeStyleFragment.binding = new FragmentFreeStyleBinding((ConstraintLayout)rootView, resolveResult1, colorClick, colorSeekBar2, workResult1, status1, eraser, resolveValue1, handleObject, canvasPad, highLighter, handleResult, progressResult, resolvedError1, redoClick, screenShot, newData, result, thicknessSeekbar, undoClick);
                                                                                                        return;}
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if thickPen is missing, twenty lookups pass, the twenty-first fails with
        // viewIdentifier on R.id.thickPen, and freeStyleFragment.binding is left as it was.
        String errorStatus = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(errorStatus));
    }

    /**
     * Inflates fragment_water_mark and requires twenty-three views. Sixteen are stored in
     * FragmentWaterMarkBinding. The remaining seven (textView24, textView27, textView31,
     * textView32, textView33, view and viewWaterMark) are tested inline without ever being held in
     * a local.
     */
    @Override
    public final void inject(WaterMark dialogFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_water_mark, null, false);
        int viewIdentifier = R.id.allPagesRadio;
        RadioButton allPagesRadio = (RadioButton) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (allPagesRadio != null) {
            viewIdentifier = R.id.backBtn;
            ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (backBtn != null) {
                viewIdentifier = R.id.btnNext;
                // The btnNext TextView is held in a local named textView and becomes the third
                // binding argument after the root.
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (textView != null) {
                    viewIdentifier = R.id.colorPicker;
                    ImageView colorPicker = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (colorPicker != null) {
                        viewIdentifier = R.id.colorPickerSelected;
                        // The local named view holds colorPickerSelected, taken as a plain View.
                        // It is not the R.id.view lookup further down, which is checked and then
                        // discarded.
                        View view = ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (view != null) {
                            viewIdentifier = R.id.nintyDegRadio;
                            RadioButton nintyDegRadio = (RadioButton) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (nintyDegRadio != null) {
                                viewIdentifier = R.id.oneEightDegRadio;
                                RadioButton oneEightDegRadio = (RadioButton) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (oneEightDegRadio != null) {
                                    viewIdentifier = R.id.overContentRadio;
                                    RadioButton overContentRadio = (RadioButton) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (overContentRadio != null) {
                                        viewIdentifier = R.id.pageNoEditText;
                                        EditText pageNoEditText = (EditText) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (pageNoEditText != null) {
                                            viewIdentifier = R.id.pageNoHeading;
                                            TextView pageNoHeading = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (pageNoHeading != null) {
                                                viewIdentifier = R.id.pageNoSubText;
                                                TextView pageNoSubText = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (pageNoSubText != null) {
                                                    viewIdentifier = R.id.specificPageRadio;
                                                    RadioButton specificPageRadio = (RadioButton) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (specificPageRadio != null) {
                                                        viewIdentifier = R.id.text;
                                                        EditText text = (EditText) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (text != null) {
                                                            viewIdentifier = R.id.textView24;
                                                            // These five TextView lookups are tested directly in
                                                            // the if conditions because nothing needs them after
                                                            // the check. The cast still runs and throws
                                                            // ClassCastException if one of these ids points at a
                                                            // view that is not a TextView.
                                                            if ((TextView) ViewBindings.findChildViewById(rootView, viewIdentifier) != null) {
                                                                viewIdentifier = R.id.textView27;
                                                                if ((TextView) ViewBindings.findChildViewById(rootView, viewIdentifier) != null) {
                                                                    viewIdentifier = R.id.textView31;
                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, viewIdentifier) != null) {
                                                                        viewIdentifier = R.id.textView32;
                                                                        if ((TextView) ViewBindings.findChildViewById(rootView, viewIdentifier) != null) {
                                                                            viewIdentifier = R.id.textView33;
                                                                            if ((TextView) ViewBindings.findChildViewById(rootView, viewIdentifier) != null) {
                                                                                viewIdentifier = R.id.twoSeventyDegRadio;
                                                                                RadioButton twoSeventyDegRadio = (RadioButton) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                if (twoSeventyDegRadio != null) {
                                                                                    viewIdentifier = R.id.underContent;
                                                                                    RadioButton underContent = (RadioButton) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                    if (underContent != null) {
                                                                                        viewIdentifier = R.id.view;
                                                                                        // R.id.view and viewWaterMark are likewise required
                                                                                        // but not kept. No cast is applied to either, so any
                                                                                        // view class satisfies them.
                                                                                        if (ViewBindings.findChildViewById(rootView, viewIdentifier) != null) {
                                                                                            viewIdentifier = R.id.viewWaterMark;
                                                                                            if (ViewBindings.findChildViewById(rootView, viewIdentifier) != null) {
                                                                                                viewIdentifier = R.id.zeroDegRadio;
                                                                                                RadioButton zeroDegRadio = (RadioButton) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                                if (zeroDegRadio != null) {
                                                                                                    // The radio buttons, both edit texts and the
                                                                                                    // headings go in lookup order. No field of
                                                                                                    // dialogFragment other than binding is written, so
                                                                                                    // this dialog receives nothing from bindingProvider.
                                                                                                    dialogFragment.binding = new FragmentWaterMarkBinding
                                                                                                            ((ConstraintLayout)rootView, allPagesRadio, backBtn, textView, colorPicker, view, nintyDegRadio, oneEightDegRadio, overContentRadio, pageNoEditText, pageNoHeading, pageNoSubText, specificPageRadio, text, twoSeventyDegRadio, underContent, zeroDegRadio);
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if textView31 is missing, viewIdentifier holds R.id.textView31 when its inline
        // check fails. The message names that id even though no local was ever declared for it.
        String resolveResult = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(resolveResult));
    }

    /**
     * Inflates fragment_next_merge, a layout whose name differs from the fragment's. It requires
     * five views, stores three in FragmentBrivaDexBinding, and then fills helper from
     * bindingProvider.
     */
    @Override
    public final void injectBrivaDexFragment(BrivaDexFragment fragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_next_merge, null, false);
        // The first id is backHome rather than the backBtn used by the camera and gallery chains.
        // A layout that only has backBtn would fail right here, with a message naming backHome.
        int viewIdentifier = R.id.backHome;
        ImageView handleResult = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (handleResult != null) {
            viewIdentifier = R.id.btnNext;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (textView != null) {
                // heading and view are required to exist but are not passed to
                // FragmentBrivaDexBinding.
                viewIdentifier = R.id.heading;
                TextView heading = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (heading != null) {
                    viewIdentifier = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (recyclerView != null) {
                        viewIdentifier = R.id.view;
                        View view = ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (view != null) {
                            fragment.binding = new FragmentBrivaDexBinding((ConstraintLayout)rootView, handleResult, textView, recyclerView);
                            // helper is assigned only after the binding is in place. If any of the
                            // five lookups fails, the throw below leaves helper untouched by this
                            // call. The provider's get() is called once per successful call.
                            fragment.helper = this.bindingProvider.imageToPdfDaoProvider.get();
                            return;
                        }
                    }
                }
            }
        }
        // Example: if recyclerView is absent, backHome, btnNext and heading pass and
        // viewIdentifier becomes R.id.recyclerView. Neither binding nor helper is assigned.
        String resourceName = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates fragment_gallery and requires fifteen views. textView, view and view2 are checked
     * but not stored. No provider value is written to this fragment.
     */
    @Override
    public final void injectGalleryFragment(GalleryFragment galleryFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_gallery, null, false);
        int viewIdentifier = R.id.backBtn;
        ImageView currentProgress = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (currentProgress != null) {
            viewIdentifier = R.id.backShade;
            // backShade is fetched as a plain View here, whereas the date chain casts the same id
            // name to ConstraintLayout. Each layout decides which class sits behind a shared id
            // name.
            View messageView = ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (messageView != null) {
                viewIdentifier = R.id.folderNameClick;
                TextView folderNameClick = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (folderNameClick != null) {
                    viewIdentifier = R.id.folderView;
                    RecyclerView folderView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (folderView != null) {
                        viewIdentifier = R.id.galleryRecycler;
                        RecyclerView progressValue = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (progressValue != null) {
                            viewIdentifier = R.id.imageViewPager;
                            CustomViewPager imageViewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (imageViewPager != null) {
                                viewIdentifier = R.id.importTextView;
                                TextView workResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (workResult != null) {
                                    viewIdentifier = R.id.scanImg;
                                    TextView scanObject = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (scanObject != null) {
                                        viewIdentifier = R.id.scanProgress;
                                        ProgressBar debugObject = (ProgressBar) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (debugObject != null) {
                                            viewIdentifier = R.id.selectAll;
                                            TextView resultError = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (resultError != null) {
                                                viewIdentifier = R.id.swipeToRefresh;
                                                // swipeToRefresh must be an AndroidX
                                                // SwipeRefreshLayout. The all-PDF chain requires the
                                                // same class under the same id.
                                                SwipeRefreshLayout workObject = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (workObject != null) {
                                                    viewIdentifier = R.id.textView;
                                                    TextView handleObject = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (handleObject != null) {
                                                        viewIdentifier = R.id.view;
                                                        View resultStatus = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (resultStatus != null) {
                                                            viewIdentifier = R.id.view2;
                                                            View view2 = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                            if (view2 != null) {
                                                                viewIdentifier = R.id.viewForViewPager;
                                                                // viewForViewPager is the last id checked and also
                                                                // the last binding argument. textView, view and
                                                                // view2 before it only have to exist.
                                                                View debugInfo = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                if (debugInfo != null) {
                                                                    // Local names do not follow their ids:
                                                                    // currentProgress is backBtn, messageView is
                                                                    // backShade, progressValue is galleryRecycler,
                                                                    // workResult is importTextView, scanObject is
                                                                    // scanImg, debugObject is scanProgress, resultError
                                                                    // is selectAll, workObject is swipeToRefresh and
                                                                    // debugInfo is viewForViewPager.
                                                                    galleryFragment.binding = new FragmentGalleryBinding((ConstraintLayout)rootView, currentProgress, messageView, folderNameClick, folderView, progressValue, imageViewPager, workResult, scanObject, debugObject, resultError, workObject, debugInfo);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if scanProgress is missing, eight lookups pass, the ninth fails, and the
        // message names scanProgress.
        String resourceStatus = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceStatus));
    }

    /**
     * Inflates fragment_signature and requires ten views. Six reach FragmentSignatureBinding,
     * while textView14, textView2, view and whiteView are required but dropped. No provider value
     * is written.
     */
    @Override
    public final void injectSignatureFragment(SignatureFragment signatureFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_signature, null, false);
        int viewIdentifier = R.id.addBtn;
        TextView addBtn = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (addBtn != null) {
            viewIdentifier = R.id.backBtn;
            ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (backBtn != null) {
                viewIdentifier = R.id.colorSeekBar2;
                // colorSeekBar2 is held as staticValue. The free-style chain requires the same id
                // with the same ColorSeekBar class.
                ColorSeekBar staticValue = (ColorSeekBar)ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (staticValue != null) {
                    viewIdentifier = R.id.redoClick;
                    ImageView redoClick = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (redoClick != null) {
                        viewIdentifier = R.id.signatureCanvas;
                        AmbCanvasView signatureCanvas = (AmbCanvasView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (signatureCanvas != null) {
                            viewIdentifier = R.id.textView14;
                            TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (textView14 != null) {
                                viewIdentifier = R.id.textView2;
                                TextView resultTask = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (resultTask != null) {
                                    viewIdentifier = R.id.undoClick;
                                    ImageView undoClick = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (undoClick != null) {
                                        viewIdentifier = R.id.view;
                                        // view must be a ConstraintLayout here and must exist, but
                                        // the binding call below does not receive it.
                                        ConstraintLayout view = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (view != null) {
                                            viewIdentifier = R.id.whiteView;
                                            View resolveTask = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (resolveTask != null) {
                                                // The binding receives the root followed by addBtn,
                                                // backBtn, the color bar, redoClick, the canvas and
                                                // undoClick, in that order. whiteView, the last id
                                                // checked, is not among them.
                                                signatureFragment.binding = new FragmentSignatureBinding((ConstraintLayout)rootView, addBtn, backBtn, staticValue, redoClick, signatureCanvas, undoClick);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if signatureCanvas is missing, four lookups pass, the fifth fails, and the
        // message names signatureCanvas while signatureFragment.binding keeps its earlier value.
        String infoStatus = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(infoStatus));
    }

    /**
     * Inflates fragment_pdf_creation and requires thirteen views, of which it binds eight. It then
     * sets db from bindingProvider, but only on that success path.
     */
    @Override
    public final void inject(PdfCreationFragment pdfCreationFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_pdf_creation, null, false);
        int viewIdentifier = R.id.done;
        TextView done = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (done != null) {
            viewIdentifier = R.id.editTxt;
            // The editTxt TextView is held in a local named isPremium. It is only checked for
            // presence and is not one of the binding arguments.
            TextView isPremium = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (isPremium != null) {
                viewIdentifier = R.id.editView;
                ImageView editView = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (editView != null) {
                    viewIdentifier = R.id.emailClick;
                    ImageView emailClick = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (emailClick != null) {
                        viewIdentifier = R.id.emailTxt;
                        TextView emailTxt = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (emailTxt != null) {
                            viewIdentifier = R.id.heading;
                            // heading, held as observableData, and emailTxt just above it are
                            // required but not stored.
                            TextView observableData = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (observableData != null) {
                                viewIdentifier = R.id.pdfImg;
                                // pdfImg is held as onBackPressedCallback and pdfName, just below,
                                // as newDatabase. Both are plain views from the layout and become
                                // the fourth and fifth binding arguments after the root.
                                ImageView onBackPressedCallback = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (onBackPressedCallback != null) {
                                    viewIdentifier = R.id.pdfName;
                                    TextView newDatabase = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (newDatabase != null) {
                                        viewIdentifier = R.id.renameClick;
                                        ImageView renameClick = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (renameClick != null) {
                                            viewIdentifier = R.id.share;
                                            TextView resolveObject = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (resolveObject != null) {
                                                viewIdentifier = R.id.view;
                                                View messageView = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (messageView != null) {
                                                    viewIdentifier = R.id.viewClick;
                                                    ImageView viewClick = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (viewClick != null) {
                                                        viewIdentifier = R.id.viewTxt;
                                                        // viewTxt is the last id required, but the binding's
                                                        // last argument is viewClick. Like editTxt,
                                                        // emailTxt, heading and view, viewTxt only has to
                                                        // exist.
                                                        TextView processResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (processResult != null) {
                                                            pdfCreationFragment.binding = new FragmentPdfCreationBinding((ConstraintLayout)rootView, done, editView, emailClick, onBackPressedCallback, newDatabase, renameClick, resolveObject, viewClick);
                                                            // db is written only after the binding succeeds, so
                                                            // a failed lookup leaves it as it was. The provider
                                                            // is asked for a value once for each successful
                                                            // call.
                                                            pdfCreationFragment.db = this.bindingProvider.imageToPdfDaoProvider.get();
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if renameClick is missing, eight lookups pass, the ninth fails, and neither
        // binding nor db is written.
        String resourceName = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates fragment_after_splash and requires nine views. Only four of them reach
     * FragmentAfterSplashBinding: animation, camera, gallery and openClose. No other field of the
     * fragment is written.
     */
    @Override
    public final void inject(AfterSplashFragment afterSplashFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_after_splash, null, false);
        int viewIdentifier = R.id.animation;
        LottieAnimationView staticValue = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (staticValue != null) {
            viewIdentifier = R.id.camera;
            View camera = ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (camera != null) {
                viewIdentifier = R.id.crossPlusView;
                // crossPlusView must be a ConstraintLayout, as in the sorting and create-PDF
                // chains, but this method does not store it.
                ConstraintLayout layoutParams = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (layoutParams != null) {
                    viewIdentifier = R.id.gallery;
                    View processTask = ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (processTask != null) {
                        viewIdentifier = R.id.guideline;
                        // guideline, imageView2, textView and tvAppName only have to be present.
                        // imageView2 is held as onBackPressedCallback and tvAppName as context,
                        // and neither local is used after its check.
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (guideline != null) {
                            viewIdentifier = R.id.imageView2;
                            ImageView onBackPressedCallback = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (onBackPressedCallback != null) {
                                viewIdentifier = R.id.openClose;
                                View resolveMessage = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (resolveMessage != null) {
                                    viewIdentifier = R.id.textView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (textView != null) {
                                        viewIdentifier = R.id.tvAppName;
                                        TextView context = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (context != null) {
                                            // The four stored views are passed in lookup order.
                                            // staticValue is the Lottie animation, processTask is
                                            // gallery and resolveMessage is openClose.
                                            afterSplashFragment.binding = new FragmentAfterSplashBinding((ConstraintLayout)rootView, staticValue, camera, processTask, resolveMessage);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvAppName is missing, all eight earlier lookups pass, the last one fails,
        // and the message names tvAppName.
        String errorMessage = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(errorMessage));
    }

    /**
     * Inflates fragment_base and requires twenty-five views, the longest chain in this class. Each
     * of those views is passed to FragmentBaseBinding.
     */
    @Override
    public final void inject(BaseFragment baseFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_base, null, false);
        int viewIdentifier = R.id.anchorView;
        // anchorView is the first id here and is taken as a plain View. The PDF viewer chain also
        // starts with anchorView.
        View handleResult = ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (handleResult != null) {
            viewIdentifier = R.id.animation;
            LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (animation != null) {
                viewIdentifier = R.id.backHome;
                ImageView messageValue = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (messageValue != null) {
                    viewIdentifier = R.id.btnNext;
                    TextView processorHandleInfo = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (processorHandleInfo != null) {
                        viewIdentifier = R.id.camera;
                        View infoResponse = ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (infoResponse != null) {
                            viewIdentifier = R.id.consForTab;
                            ConstraintLayout processBaseInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (processBaseInfo != null) {
                                viewIdentifier = R.id.crossPlusView;
                                ConstraintLayout messageProcessor = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (messageProcessor != null) {
                                    viewIdentifier = R.id.exitMsg;
                                    TextView resolveProcessorInfo = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (resolveProcessorInfo != null) {
                                        viewIdentifier = R.id.fl_adplaceholder;
                                        FrameLayout handler = (FrameLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (handler != null) {
                                            viewIdentifier = R.id.gallery;
                                            View messageHandler = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (messageHandler != null) {
                                                viewIdentifier = R.id.heading;
                                                TextView processData = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (processData != null) {
                                                    viewIdentifier = R.id.loadingadtext;
                                                    TextView handleMessage = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (handleMessage != null) {
                                                        viewIdentifier = R.id.menuClick;
                                                        ImageView resultBase = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (resultBase != null) {
                                                            viewIdentifier = R.id.myViewPager;
                                                            // myViewPager must be a ViewPager2 here, unlike the
                                                            // editing chain where the same id name must be a
                                                            // CustomViewPager.
                                                            ViewPager2 databaseMessage = (ViewPager2) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                            if (databaseMessage != null) {
                                                                viewIdentifier = R.id.native_container;
                                                                ConstraintLayout handleProcess = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                if (handleProcess != null) {
                                                                    viewIdentifier = R.id.newFolderClick;
                                                                    ImageView responseResult = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                    if (responseResult != null) {
                                                                        viewIdentifier = R.id.openClose;
                                                                        View openClose = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                        if (openClose != null) {
                                                                            viewIdentifier = R.id.searchEditText;
                                                                            EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                            if (searchEditText != null) {
                                                                                viewIdentifier = R.id.searchIcon;
                                                                                ImageView processDatabase = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                if (processDatabase != null) {
                                                                                    viewIdentifier = R.id.searchView;
                                                                                    ConstraintLayout processMessageData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                    if (processMessageData != null) {
                                                                                        viewIdentifier = R.id.selectAll;
                                                                                        TextView infoDatabase = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                        if (infoDatabase != null) {
                                                                                            viewIdentifier = R.id.sortingClick;
                                                                                            ImageView messageResult = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                            if (messageResult != null) {
                                                                                                viewIdentifier = R.id.tabLayout;
                                                                                                // tabLayout must be a Material TabLayout. It is held
                                                                                                // in a local named appNameLayoutParams.
                                                                                                TabLayout appNameLayoutParams = (TabLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                                if (appNameLayoutParams != null) {
                                                                                                    viewIdentifier = R.id.touchAbleView;
                                                                                                    View onBackPressedDispatcher = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                                    if (onBackPressedDispatcher != null) {
                                                                                                        viewIdentifier = R.id.view;
                                                                                                        ConstraintLayout processResult = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                                        if (processResult != null) {
                                                                                                            // Twenty-five views plus the root make twenty-six
                                                                                                            // constructor arguments, in lookup order. Local
                                                                                                            // names such as messageProcessor (crossPlusView),
                                                                                                            // handler (fl_adplaceholder), databaseMessage
                                                                                                            // (myViewPager) and onBackPressedDispatcher
                                                                                                            // (touchAbleView) do not follow their ids.
                                                                                                            baseFragment.binding = new FragmentBaseBinding((ConstraintLayout)rootView, handleResult, animation, messageValue, processorHandleInfo, infoResponse, processBaseInfo, messageProcessor, resolveProcessorInfo, handler, messageHandler, processData, handleMessage, resultBase, databaseMessage, handleProcess, responseResult, openClose, searchEditText, processDatabase, processMessageData, infoDatabase, messageResult, appNameLayoutParams, onBackPressedDispatcher, processResult);
                                                                                                            // db is filled only after a successful
                                                                                                            // binding, and from the shared provider rather than
                                                                                                            // from a new instance per fragment.
                                                                                                            baseFragment.db = this.bindingProvider.imageToPdfDaoProvider.get();
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if searchIcon is missing, eighteen lookups pass, the nineteenth fails, and the
        // message names searchIcon; neither binding nor db is written.
        String messageError = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(messageError));
    }

    /**
     * Inflates fragment_crop and requires twenty-four views. Nineteen are stored, while
     * applyToAllImages, guideline3, myCons, parentCropView and view are only checked. No provider
     * value is written.
     */
    @Override
    public final void inject(CropFragment cropFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_crop, null, false);
        int viewIdentifier = R.id.applyToAllImages;
        // applyToAllImages must be a SwitchCompat. The filter chain stores its view for this id,
        // but here it is dropped after the check.
        SwitchCompat applyToAllImages = (SwitchCompat) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (applyToAllImages != null) {
            viewIdentifier = R.id.autoDetect;
            TextView messageStatus = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (messageStatus != null) {
                viewIdentifier = R.id.backBtn;
                ImageView resultProcess = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (resultProcess != null) {
                    viewIdentifier = R.id.bottomCropView;
                    ConstraintLayout bottomCropView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (bottomCropView != null) {
                        viewIdentifier = R.id.bottomRotateView;
                        // bottomRotateView must be a ConstraintLayout and is held in a local named
                        // onCreate. It is the fourth binding argument after the root.
                        ConstraintLayout onCreate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (onCreate != null) {
                            viewIdentifier = R.id.countingTxtView;
                            TextView handleProgress = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (handleProgress != null) {
                                viewIdentifier = R.id.doneBtn;
                                TextView success = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (success != null) {
                                    viewIdentifier = R.id.dontCrop;
                                    TextView log = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (log != null) {
                                        viewIdentifier = R.id.forSize;
                                        FrameLayout messageHandler = (FrameLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (messageHandler != null) {
                                            viewIdentifier = R.id.guideline3;
                                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (guideline3 != null) {
                                                viewIdentifier = R.id.hClick;
                                                TextView dataResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (dataResult != null) {
                                                    viewIdentifier = R.id.heading;
                                                    TextView message = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (message != null) {
                                                        viewIdentifier = R.id.leftMove;
                                                        ImageView messageTask = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (messageTask != null) {
                                                            viewIdentifier = R.id.mainImg;
                                                            ImageView processHandleInfo = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                            if (processHandleInfo != null) {
                                                                viewIdentifier = R.id.myCons;
                                                                ConstraintLayout responseInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                if (responseInfo != null) {
                                                                    viewIdentifier = R.id.myMagnifier;
                                                                    // myMagnifier must be an ImageMagnifier, and
                                                                    // polygonView below must be a PolygonView. A plain
                                                                    // View at either id fails the cast rather than the
                                                                    // presence check.
                                                                    ImageMagnifier valueResult = (ImageMagnifier) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                    if (valueResult != null) {
                                                                        viewIdentifier = R.id.parentCropView;
                                                                        // parentCropView must be a FrameLayout and must
                                                                        // exist, but it is not passed to the binding.
                                                                        FrameLayout parentCropView = (FrameLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                        if (parentCropView != null) {
                                                                            viewIdentifier = R.id.polygonView;
                                                                            PolygonView polygonView = (PolygonView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                            if (polygonView != null) {
                                                                                viewIdentifier = R.id.progress;
                                                                                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                if (progress != null) {
                                                                                    viewIdentifier = R.id.rightMove;
                                                                                    ImageView resultTask = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                    if (resultTask != null) {
                                                                                        viewIdentifier = R.id.rotateLeftClick;
                                                                                        TextView rotateLeftClick = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                        if (rotateLeftClick != null) {
                                                                                            viewIdentifier = R.id.rotateRightClick;
                                                                                            TextView rotateRightClick = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                            if (rotateRightClick != null) {
                                                                                                viewIdentifier = R.id.vClick;
                                                                                                TextView vClick = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                                if (vClick != null) {
                                                                                                    viewIdentifier = R.id.view;
                                                                                                    View successProcess = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                                    if (successProcess != null) {
                                                                                                        // Arguments follow the lookup order minus the five
                                                                                                        // dropped ids. messageStatus is autoDetect,
                                                                                                        // resultProcess is backBtn, handleProgress is
                                                                                                        // countingTxtView, success is doneBtn, log is
                                                                                                        // dontCrop, messageHandler is forSize, dataResult is
                                                                                                        // hClick, message is heading, messageTask is
                                                                                                        // leftMove, processHandleInfo is mainImg,
                                                                                                        // valueResult is myMagnifier and resultTask is
                                                                                                        // rightMove.
                                                                                                        cropFragment.binding = new FragmentCropBinding((ConstraintLayout)rootView, messageStatus, resultProcess, bottomCropView, onCreate, handleProgress, success, log, messageHandler, dataResult, message, messageTask, processHandleInfo, valueResult, polygonView, progress, resultTask, rotateLeftClick, rotateRightClick, vClick);
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if polygonView is missing, seventeen lookups pass, the eighteenth fails, and
        // the message names polygonView.
        String eventStatus = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(eventStatus));
    }

    /**
     * Inflates fragment_create_pdf and injects db after binding. linearLayout is the only
     * lookup left out of the binding; it is still required to be present.
     */
    @Override
    public final void inject(CreatePdfFragment createPdfFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_create_pdf, null, false);
        // Twenty-one ids are checked here, starting with addPageNo, and nineteen of the views
        // found become binding arguments.
        int viewIdentifier = R.id.addPageNo;
        TextView addPageNo = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (addPageNo != null) {
            viewIdentifier = R.id.adjustBorderClick;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (message != null) {
                viewIdentifier = R.id.animation;
                LottieAnimationView errorValue = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (errorValue != null) {
                    viewIdentifier = R.id.backBtn;
                    ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (backBtn != null) {
                        viewIdentifier = R.id.backgroundColorClick;
                        TextView onBackPressed = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (onBackPressed != null) {
                            viewIdentifier = R.id.camera;
                            View resolveStatus = ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (resolveStatus != null) {
                                viewIdentifier = R.id.createPdfClick;
                                TextView workInfo = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (workInfo != null) {
                                    viewIdentifier = R.id.createPdfRecyclerView;
                                    RecyclerView createPdfRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (createPdfRecyclerView != null) {
                                        viewIdentifier = R.id.crossPlusView;
                                        ConstraintLayout crossPlusView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (crossPlusView != null) {
                                            viewIdentifier = R.id.gallery;
                                            View valueValue = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (valueValue != null) {
                                                viewIdentifier = R.id.heading;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (textView != null) {
                                                    viewIdentifier = R.id.imageView5;
                                                    ImageView cameraResult = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (cameraResult != null) {
                                                        viewIdentifier = R.id.imageView6;
                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (imageView6 != null) {
                                                            viewIdentifier = R.id.linearLayout;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                            if (linearLayout != null) {
                                                                viewIdentifier = R.id.myScrollView;
                                                                // myScrollView must be a HorizontalScrollView here,
                                                                // while the add-text chain requires a vertical
                                                                // ScrollView under the same id name.
                                                                HorizontalScrollView myScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                if (myScrollView != null) {
                                                                    viewIdentifier = R.id.openClose;
                                                                    View openClose = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                    if (openClose != null) {
                                                                        viewIdentifier = R.id.pageSizeClick;
                                                                        TextView message2 = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                        if (message2 != null) {
                                                                            viewIdentifier = R.id.stretchImgClick;
                                                                            TextView value = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                            if (value != null) {
                                                                                viewIdentifier = R.id.touchAbleView;
                                                                                View touchAbleView = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                if (touchAbleView != null) {
                                                                                    viewIdentifier = R.id.view;
                                                                                    // view must exist, but the binding call below does
                                                                                    // not receive it.
                                                                                    View view = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                    if (view != null) {
                                                                                        viewIdentifier = R.id.watermarkClick;
                                                                                        TextView onCleared = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                        if (onCleared != null) {
                                                                                            // Local names do not follow their ids: message is
                                                                                            // adjustBorderClick, errorValue is animation,
                                                                                            // onBackPressed is backgroundColorClick,
                                                                                            // resolveStatus is camera, workInfo is
                                                                                            // createPdfClick, valueValue is gallery, textView is
                                                                                            // heading, cameraResult is imageView5, message2 is
                                                                                            // pageSizeClick, value is stretchImgClick and
                                                                                            // onCleared is watermarkClick.
                                                                                            createPdfFragment.binding = new FragmentCreatePdfBinding((ConstraintLayout)rootView, addPageNo, message, errorValue, backBtn, onBackPressed, resolveStatus, workInfo, createPdfRecyclerView, crossPlusView, valueValue, textView, cameraResult, imageView6, myScrollView, openClose, message2, value, touchAbleView, onCleared);
                                                                                            createPdfFragment.db = this.bindingProvider.imageToPdfDaoProvider.get();
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if linearLayout is missing, thirteen lookups pass, the fourteenth fails, and
        // the message names linearLayout; neither binding nor db is written.
        String messageResult1 = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(messageResult1));
    }

    /**
     * Inflates fragment_home. It needs only four views, and all of them go to the binding.
     * folderDao is injected only after a successful bind.
     */
    @Override
    public final void accept(Home home) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        // emptyHeading, emptyIcon and emptySubTxt are the same id names the PDF viewer chain uses.
        // This chain stores emptySubTxt, while the viewer chain only checks it.
        int viewIdentifier = R.id.emptyHeading;
        TextView message = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (message != null) {
            viewIdentifier = R.id.emptyIcon;
            ImageView serverInfo = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (serverInfo != null) {
                viewIdentifier = R.id.emptySubTxt;
                TextView messageResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (messageResult != null) {
                    viewIdentifier = R.id.recyclerView;
                    // The RecyclerView is held in a local named errorMessage and is the last
                    // binding argument. serverInfo is emptyIcon and messageResult is emptySubTxt.
                    RecyclerView errorMessage = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (errorMessage != null) {
                        home.binding = new FragmentHomeBinding((ConstraintLayout)rootView, message, serverInfo, messageResult, errorMessage);
                        home.folderDao = this.bindingProvider.imageToPdfDaoProvider.get();
                        return;
                    }
                }
            }
        }
        // Example: if emptySubTxt is missing, two lookups pass, the third fails, and the message
        // names emptySubTxt.
        String logMessage = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(logMessage));
    }

    /**
     * Inflates fragment_languages and requires fifteen views. Eleven reach
     * FragmentLanguagesBinding, while Search_bar, allLang, heading and langis only have to exist.
     * The local db2Mask does the job viewIdentifier does in the other methods. No provider value
     * is written.
     */
    @Override
    public final void onLanguagesReady(LanguagesFragment fragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_languages, null, false);
        // Search_bar comes first in this chain. If it is absent, the message names it and no other
        // id is tried.
        int db2Mask = R.id.Search_bar;
        ConstraintLayout searchBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, db2Mask);
        if (searchBar != null) {
            db2Mask = R.id.admob_container;
            // admob_container must be a FrameLayout and becomes the first binding argument after
            // the root.
            FrameLayout admobContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, db2Mask);
            if (admobContainer != null) {
                db2Mask = R.id.allLang;
                TextView value = (TextView) ViewBindings.findChildViewById(rootView, db2Mask);
                if (value != null) {
                    db2Mask = R.id.btnBack;
                    ImageView messageResult = (ImageView) ViewBindings.findChildViewById(rootView, db2Mask);
                    if (messageResult != null) {
                        db2Mask = R.id.btnNext;
                        TextView observableData = (TextView) ViewBindings.findChildViewById(rootView, db2Mask);
                        if (observableData != null) {
                            db2Mask = R.id.btn_searchback;
                            ImageView resolveObject = (ImageView) ViewBindings.findChildViewById(rootView, db2Mask);
                            if (resolveObject != null) {
                                db2Mask = R.id.heading;
                                TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, db2Mask);
                                if (messageView != null) {
                                    db2Mask = R.id.langis;
                                    TextView langis = (TextView) ViewBindings.findChildViewById(rootView, db2Mask);
                                    if (langis != null) {
                                        db2Mask = R.id.language_rv;
                                        RecyclerView statusInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, db2Mask);
                                        if (statusInfo != null) {
                                            db2Mask = R.id.loading_ad;
                                            TextView response = (TextView) ViewBindings.findChildViewById(rootView, db2Mask);
                                            if (response != null) {
                                                db2Mask = R.id.native_container;
                                                ConstraintLayout success = (ConstraintLayout) ViewBindings.findChildViewById(rootView, db2Mask);
                                                if (success != null) {
                                                    db2Mask = R.id.noLangFoundImg;
                                                    ImageView debugInfo = (ImageView) ViewBindings.findChildViewById(rootView, db2Mask);
                                                    if (debugInfo != null) {
                                                        db2Mask = R.id.noLangFoundText;
                                                        TextView debugObject = (TextView) ViewBindings.findChildViewById(rootView, db2Mask);
                                                        if (debugObject != null) {
                                                            db2Mask = R.id.search_text;
                                                            EditText resultTask = (EditText) ViewBindings.findChildViewById(rootView, db2Mask);
                                                            if (resultTask != null) {
                                                                db2Mask = R.id.selectedLang;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, db2Mask);
                                                                if (textView != null) {
                                                                    // Local names do not follow their ids: messageResult
                                                                    // is btnBack, observableData is btnNext,
                                                                    // resolveObject is btn_searchback, statusInfo is
                                                                    // language_rv, response is loading_ad, success is
                                                                    // native_container, debugInfo is noLangFoundImg,
                                                                    // debugObject is noLangFoundText, resultTask is
                                                                    // search_text and textView is selectedLang.
                                                                    fragment.binding = new FragmentLanguagesBinding((ConstraintLayout)rootView, admobContainer, messageResult, observableData, resolveObject, statusInfo, response, success, debugInfo, debugObject, resultTask, textView);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if language_rv is missing, db2Mask holds R.id.language_rv when the ninth lookup
        // fails, so the message names it.
        String workStatus = rootView.getResources().getResourceName(db2Mask);
        throw new NullPointerException("Missing required view with ID: ".concat(workStatus));
    }

    /**
     * Sets correctionCallback first, then inflates fragment_pdf_view and requires sixteen views,
     * fourteen of which it stores. emptySubTxt and separator are only checked.
     */
    @Override
    public final void accept(PdfViewFragment pdfViewFragment) {
        // Because this assignment runs first, correctionCallback is set even when a later lookup
        // fails. It is also set when checker or the activity turns out to be null and the checks
        // below throw.
        pdfViewFragment.correctionCallback = this.bindingProvider.imageToPdfDaoProvider.get();
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_pdf_view, null, false);
        int viewIdentifier = R.id.anchorView;
        View resolvedMessage = ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (resolvedMessage != null) {
            viewIdentifier = R.id.backBtn;
            ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (backBtn != null) {
                viewIdentifier = R.id.btnNext;
                TextView responseObject = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (responseObject != null) {
                    viewIdentifier = R.id.emptyHeading;
                    TextView observableObject = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (observableObject != null) {
                        viewIdentifier = R.id.emptyIcon;
                        ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (emptyIcon != null) {
                            viewIdentifier = R.id.emptySubTxt;
                            TextView processCameraResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (processCameraResult != null) {
                                viewIdentifier = R.id.fileName;
                                TextView fileName = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (fileName != null) {
                                    viewIdentifier = R.id.gotoPageClick;
                                    // gotoPageClick must be a LinearLayout. pdfViewer, a few lines
                                    // below, must be a FrameLayout and is held as message2.
                                    LinearLayout gotoPageClick = (LinearLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (gotoPageClick != null) {
                                        viewIdentifier = R.id.menu;
                                        ImageView menu = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (menu != null) {
                                            viewIdentifier = R.id.pdfViewer;
                                            FrameLayout message2 = (FrameLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (message2 != null) {
                                                viewIdentifier = R.id.recyclerView;
                                                RecyclerView responseMessage = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (responseMessage != null) {
                                                    viewIdentifier = R.id.separator;
                                                    // separator must exist as a TextView but is not
                                                    // stored, and neither is emptySubTxt above it.
                                                    TextView separator = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (separator != null) {
                                                        viewIdentifier = R.id.share;
                                                        ImageView messageObject = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (messageObject != null) {
                                                            viewIdentifier = R.id.tvPageCurrent;
                                                            // tvPageCurrent must be an EditText, while
                                                            // tvPageTotal below only has to be a TextView.
                                                            EditText tvPageCurrent = (EditText) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                            if (tvPageCurrent != null) {
                                                                viewIdentifier = R.id.tvPageTotal;
                                                                TextView operateInfo = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                if (operateInfo != null) {
                                                                    viewIdentifier = R.id.view;
                                                                    View pdfViewResult = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                    if (pdfViewResult != null) {
                                                                        // Arguments follow the lookup order minus
                                                                        // emptySubTxt and separator. resolvedMessage is
                                                                        // anchorView, responseObject is btnNext,
                                                                        // observableObject is emptyHeading, responseMessage
                                                                        // is recyclerView, messageObject is share,
                                                                        // operateInfo is tvPageTotal and pdfViewResult is
                                                                        // view.
                                                                        pdfViewFragment.binding = new FragmentPdfViewBinding((ConstraintLayout)rootView, resolvedMessage, backBtn, responseObject, observableObject, emptyIcon, fileName, gotoPageClick, menu, message2, responseMessage, messageObject, tvPageCurrent, operateInfo, pdfViewResult);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if separator is missing, eleven lookups pass, the twelfth fails, and the
        // message names separator, while correctionCallback already holds the provider's value.
        String infoErrorMessage = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(infoErrorMessage));
    }

    /**
     * As in bindPdfViewFragment, folderDao is set before the layout is checked, so it
     * stays set when the bind throws.
     */
    @Override
    public final void accept(AllPdf allPdf) {
        allPdf.folderDao = this.bindingProvider.imageToPdfDaoProvider.get();
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_all_pdf, null, false);
        int viewIdentifier = R.id.emptyHeading;
        TextView warningResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (warningResult != null) {
            viewIdentifier = R.id.emptyIcon;
            ImageView ex = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (ex != null) {
                viewIdentifier = R.id.recyclerView;
                RecyclerView warningObject = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (warningObject != null) {
                    viewIdentifier = R.id.swipeToRefresh;
                    SwipeRefreshLayout messageInfo = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (messageInfo != null) {
                        viewIdentifier = R.id.waitingProgress;
                        // waitingProgress is the last id required, but the binding stops at
                        // swipeToRefresh, so this progress bar is checked and then dropped.
                        ProgressBar noteResult = (ProgressBar) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (noteResult != null) {
                            // Local names do not follow their ids: warningResult is emptyHeading,
                            // ex is emptyIcon, warningObject is recyclerView and messageInfo is
                            // swipeToRefresh.
                            allPdf.binding = new FragmentAllPdfBinding((ConstraintLayout)rootView, warningResult, ex, warningObject, messageInfo);
                            return;
                        }
                    }
                }
            }
        }
        // Example: if swipeToRefresh is missing, three lookups pass, the fourth fails, and the
        // message names swipeToRefresh.
        String infoMessage = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(infoMessage));
    }

    /**
     * Inflates fragment_add_date and requires nineteen views, including the included
     * textEditingLayout. It stores eleven views plus the nested sheet binding. No provider value
     * is written.
     */
    @Override
    public final void injectAddDate(AddDate addDate) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_add_date, null, false);
        int viewIdentifier = R.id.adjustText;
        TextView value2 = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (value2 != null) {
            viewIdentifier = R.id.backBtn;
            ImageView previewObservers = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (previewObservers != null) {
                viewIdentifier = R.id.backShade;
                // backShade must be a ConstraintLayout in this layout, unlike the gallery chain
                // where the same id name is taken as a plain View.
                ConstraintLayout backShade = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (backShade != null) {
                    viewIdentifier = R.id.calendarTxtView;
                    TextView calendarTxtView = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (calendarTxtView != null) {
                        viewIdentifier = R.id.calendarView;
                        // calendarView must be the framework CalendarView.
                        CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (calendarView != null) {
                            viewIdentifier = R.id.dateTxtView;
                            TextView updateHandler = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (updateHandler != null) {
                                viewIdentifier = R.id.doneBtn;
                                TextView doneBtn = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (doneBtn != null) {
                                    viewIdentifier = R.id.doneCalendar;
                                    TextView processObserver = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (processObserver != null) {
                                        viewIdentifier = R.id.fl_adplaceholder;
                                        // fl_adplaceholder, heading, loadingadtext and
                                        // native_container must exist but are not stored, the same
                                        // as in the add-text chain.
                                        FrameLayout successMessage = (FrameLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (successMessage != null) {
                                            viewIdentifier = R.id.fontStyleClick;
                                            TextView verifyResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (verifyResult != null) {
                                                viewIdentifier = R.id.heading;
                                                TextView messageStatus = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (messageStatus != null) {
                                                    viewIdentifier = R.id.loadingadtext;
                                                    TextView resultDetails = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (resultDetails != null) {
                                                        viewIdentifier = R.id.native_container;
                                                        ConstraintLayout processDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (processDetail != null) {
                                                            viewIdentifier = R.id.spinner;
                                                            // spinner must be a framework Spinner and is held in
                                                            // a local named textObject.
                                                            Spinner textObject = (Spinner) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                            if (textObject != null) {
                                                                viewIdentifier = R.id.textColor;
                                                                TextView observer = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                if (observer != null) {
                                                                    viewIdentifier = R.id.textEditingLayout;
                                                                    View processData = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                    if (processData != null) {
                                                                        // The included sheet is bound here, before
                                                                        // textView4, view and view5 are checked. If one of
                                                                        // those later lookups fails, this nested binding is
                                                                        // thrown away with the rest.
                                                                        AddTextBottomSheetBinding bottomSheetBinding = AddTextBottomSheetBinding.bind(processData);
                                                                        viewIdentifier = R.id.textView4;
                                                                        TextView cameraStatus = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                        if (cameraStatus != null) {
                                                                            viewIdentifier = R.id.view;
                                                                            View view = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                            if (view != null) {
                                                                                viewIdentifier = R.id.view5;
                                                                                View result = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                if (result != null) {
                                                                                    // Local names do not follow their ids: value2 is
                                                                                    // adjustText, previewObservers is backBtn,
                                                                                    // updateHandler is dateTxtView, processObserver is
                                                                                    // doneCalendar, verifyResult is fontStyleClick,
                                                                                    // textObject is spinner and observer is textColor.
                                                                                    // The sheet binding comes last.
                                                                                    addDate.binding = new FragmentAddDateBinding((ConstraintLayout)rootView, value2, previewObservers, backShade, calendarTxtView, calendarView, updateHandler, doneBtn, processObserver, verifyResult, textObject, observer, bottomSheetBinding);
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if view5 is missing, eighteen lookups pass and the sheet binding has already
        // been made. It is discarded, and the message names view5.
        String resourceName = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates fragment_splash and requires seven views, but FragmentSplashBinding receives only
     * progressBar and start besides the root. correctionCallback is set afterwards, only on
     * success.
     */
    @Override
    public final void injectSplashFragment(SplashFragment splashFragment)
    {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView =
                ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_splash, null, false);
        // guideline2 is the first id here and must be a Guideline. Together with imageView, the
        // third id, textView and tvAppName, it only has to be present.
        int viewIdentifier = R.id.guideline2;
        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (guideline2 != null) {
            viewIdentifier = R.id.imageView;
            ImageView dataObserver = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (dataObserver != null) {
                viewIdentifier = R.id.ivEagleApps;
                ImageView successResult = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (successResult != null) {
                    viewIdentifier = R.id.progressBar;
                    ProgressBar processResponse = (ProgressBar) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (processResponse != null) {
                        viewIdentifier = R.id.start;
                        TextView start = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (start != null) {
                            viewIdentifier = R.id.textView;
                            TextView debugVal = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (debugVal != null) {
                                viewIdentifier = R.id.tvAppName;
                                TextView messageResult = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (messageResult != null) {
                                    // processResponse is the progressBar view. It and start are
                                    // the only two views this binding keeps.
                                    splashFragment.binding = new FragmentSplashBinding((ConstraintLayout)rootView, processResponse, start);
                                    // Unlike the PDF viewer chain, this method writes
                                    // correctionCallback only after the binding succeeds, so a
                                    // failed lookup leaves the field untouched.
                                    splashFragment.correctionCallback = this.bindingProvider.imageToPdfDaoProvider.get();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if start is missing, four lookups pass, the fifth fails, and neither binding
        // nor correctionCallback is written.
        String debugMessage = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(debugMessage));
    }

    /**
     * Inflates fragment_feedback and requires twenty views. Fourteen are stored, while heading,
     * textView29, textView36, textView37, textView38 and view are only checked. No provider value
     * is written.
     */
    @Override
    public final void inject(FeedbackFragment feedbackFragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_feedback, null, false);
        int viewIdentifier = R.id.ads;
        // The ads TextView is held in a local named externalVerify and becomes the first binding
        // argument after the root.
        TextView externalVerify = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
        if (externalVerify != null) {
            viewIdentifier = R.id.appNotResponsive;
            TextView appNotResponsive = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
            if (appNotResponsive != null) {
                viewIdentifier = R.id.backFeedback;
                ImageView backFeedback = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                if (backFeedback != null) {
                    viewIdentifier = R.id.crash;
                    TextView debugObject = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                    if (debugObject != null) {
                        viewIdentifier = R.id.dontKnowUse;
                        TextView dontKnowUse = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                        if (dontKnowUse != null) {
                            viewIdentifier = R.id.email;
                            // The email EditText is held in a local named onActivityCreated. It
                            // and explain are the two editable fields this chain requires.
                            EditText onActivityCreated = (EditText) ViewBindings.findChildViewById(rootView, viewIdentifier);
                            if (onActivityCreated != null) {
                                viewIdentifier = R.id.explain;
                                EditText explain = (EditText) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                if (explain != null) {
                                    viewIdentifier = R.id.filterNotApplied;
                                    TextView responseObject = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                    if (responseObject != null) {
                                        viewIdentifier = R.id.functionDisable;
                                        TextView functionDisable = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                        if (functionDisable != null) {
                                            viewIdentifier = R.id.heading;
                                            TextView heading = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                            if (heading != null) {
                                                viewIdentifier = R.id.premiumNotWorking;
                                                TextView premiumNotWorking = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                if (premiumNotWorking != null) {
                                                    viewIdentifier = R.id.submitBtn;
                                                    TextView submitBtn = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                    if (submitBtn != null) {
                                                        viewIdentifier = R.id.suggestion;
                                                        TextView suggestion = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                        if (suggestion != null) {
                                                            viewIdentifier = R.id.textView29;
                                                            TextView textView29 = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                            if (textView29 != null) {
                                                                viewIdentifier = R.id.textView36;
                                                                TextView textView36 = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                if (textView36 != null) {
                                                                    viewIdentifier = R.id.textView37;
                                                                    TextView textView37 = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                    if (textView37 != null) {
                                                                        viewIdentifier = R.id.textView38;
                                                                        TextView textView38 = (TextView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                        if (textView38 != null) {
                                                                            viewIdentifier = R.id.uploadScreenShot;
                                                                            // uploadScreenShot must be a RecyclerView.
                                                                            // uploadScreenShotClick, just below, is held as
                                                                            // debugResult and is the last binding argument.
                                                                            RecyclerView uploadScreenShot = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                            if (uploadScreenShot != null) {
                                                                                viewIdentifier = R.id.uploadScreenShotClick;
                                                                                ImageView debugResult = (ImageView) ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                if (debugResult != null) {
                                                                                    viewIdentifier = R.id.view;
                                                                                    View view = ViewBindings.findChildViewById(rootView, viewIdentifier);
                                                                                    if (view != null) {
                                                                                        // Arguments follow the lookup order minus the six
                                                                                        // dropped ids. debugObject is crash and
                                                                                        // responseObject is filterNotApplied.
                                                                                        feedbackFragment.binding = new FragmentFeedbackBinding((ConstraintLayout)rootView, externalVerify, appNotResponsive, backFeedback, debugObject, dontKnowUse, onActivityCreated, explain, responseObject, functionDisable, premiumNotWorking, submitBtn, suggestion, uploadScreenShot, debugResult);
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if submitBtn is missing, eleven lookups pass, the twelfth fails, and the
        // message names submitBtn.
        String responseError = rootView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(responseError));
    }

    /**
     * Inflates fragment_filter and requires sixteen views. All but view are stored, including
     * guideline3, which the crop and free-style chains check but drop. No provider value is
     * written.
     */
    @Override
    public final void injectFilterFragment(FilterFragment fragment) {
        BindingModule module = this.checker;
        Activity activity = this.activityHolder.activity;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "context");
        // The root is held as currentView here. It plays the same role rootView plays in the other
        // methods and is cast to ConstraintLayout only when the binding is built.
        View currentView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_filter, null, false);
        int viewIdentifier = R.id.applyToAllImages;
        SwitchCompat applyToAllImages = (SwitchCompat) ViewBindings.findChildViewById(currentView, viewIdentifier);
        if (applyToAllImages!=null) {
            viewIdentifier = R.id.backBtn;
            ImageView backBtn = (ImageView) ViewBindings.findChildViewById(currentView, viewIdentifier);
            if (backBtn!=null)
            {
                viewIdentifier = R.id.brightnessClick;
                TextView brightnessClick = (TextView) ViewBindings.findChildViewById(currentView, viewIdentifier);
                if (brightnessClick!=null)
                {
                    viewIdentifier = R.id.contrastClick;
                    TextView contrastClick = (TextView) ViewBindings.findChildViewById(currentView, viewIdentifier);
                    if (contrastClick!=null)
                    {

                        viewIdentifier = R.id.correctionBottomView;
                        ConstraintLayout correctionBottomView = (ConstraintLayout) ViewBindings.findChildViewById(currentView, viewIdentifier);
                        if (correctionBottomView != null) {
                            viewIdentifier = R.id.countingTxtView;
                            TextView countingTxtView = (TextView) ViewBindings.findChildViewById(currentView, viewIdentifier);
                            if (countingTxtView!=null)
                            {
                                viewIdentifier = R.id.detailClick;
                                TextView detailClick = (TextView) ViewBindings.findChildViewById(currentView, viewIdentifier);
                                if (detailClick!=null)
                                {
                                    viewIdentifier = R.id.doneBtn;
                                    TextView doneBtn = (TextView) ViewBindings.findChildViewById(currentView, viewIdentifier);
                                    if (doneBtn!=null)
                                    {
                                        viewIdentifier = R.id.filterRecyclerView;
                                        RecyclerView filterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(currentView, viewIdentifier);
                                        if (filterRecyclerView!=null)
                                        {
                                            viewIdentifier = R.id.guideline3;
                                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(currentView, viewIdentifier);
                                            if (guideline3!=null)
                                            {
                                                viewIdentifier = R.id.heading;
                                                TextView heading = (TextView) ViewBindings.findChildViewById(currentView, viewIdentifier);
                                                if (heading!=null)
                                                {
                                                    viewIdentifier = R.id.leftMove;
                                                    ImageView leftMove = (ImageView) ViewBindings.findChildViewById(currentView, viewIdentifier);
                                                    if (leftMove!=null)
                                                    {
                                                        viewIdentifier = R.id.mainImg;
                                                        ImageView mainImg = (ImageView) ViewBindings.findChildViewById(currentView, viewIdentifier);
                                                        if (mainImg!=null)
                                                        {
                                                            viewIdentifier = R.id.rightMove;
                                                            ImageView rightMove = (ImageView) ViewBindings.findChildViewById(currentView, viewIdentifier);
                                                            if (rightMove!=null)
                                                            {
                                                                viewIdentifier = R.id.seekBar;
                                                                // seekBar only has to be a framework SeekBar, so an
                                                                // AppCompatSeekBar in the layout also passes this
                                                                // cast.
                                                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(currentView, viewIdentifier);
                                                                if (seekBar!=null)
                                                                {
                                                                    viewIdentifier = R.id.view;
                                                                    // view is tested inline with no local and no cast,
                                                                    // so any view class at this id satisfies it.
                                                                    if (ViewBindings.findChildViewById(currentView, viewIdentifier)!=null)
                                                                    {
                                                                        // Arguments follow the lookup order exactly, minus
                                                                        // the final view. guideline3 is passed between
                                                                        // filterRecyclerView and heading.
                                                                        fragment.binding = new FragmentFilterBinding((ConstraintLayout)currentView, applyToAllImages, backBtn, brightnessClick, contrastClick, correctionBottomView, countingTxtView, detailClick, doneBtn, filterRecyclerView, guideline3, heading, leftMove, mainImg, rightMove, seekBar);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if seekBar is missing, fourteen lookups pass, the fifteenth fails, and the
        // message names seekBar.
        String interView2 = currentView.getResources().getResourceName(viewIdentifier);
        throw new NullPointerException("Missing required view with ID: ".concat(interView2));
    }

    /**
     * Delegates straight to activityHolder, so the view-model factory returned here is the one
     * that holder supplies. Nothing is inflated or checked, and no fragment field is written.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityHolder.getHiltInternalFactoryFactory();
    }
}
