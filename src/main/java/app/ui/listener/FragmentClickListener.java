/*
 * One click handler shared by two fragments and selected by idx. With idx 0 the fragment is a
 * color picker dialog, and the click toggles it between its presets and custom views, swapping the
 * container contents and relabeling the button. Any other idx treats it as the add-text fragment,
 * recolors its three tab labels with setTabTextColors(true, ...) and hides its bottom sheet.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaverel.imagetopdfconverter.colorpicker.ColorPickerDialog;
import com.quaverel.imagetopdfconverter.databinding.AddTextBottomSheetBinding;
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {

    public final Fragment fragment;

    public final int idx;

    public FragmentClickListener(Fragment fragment, int idx) {
        this.idx = idx;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // fragment must be the type that matches idx, otherwise the cast below throws
        // ClassCastException.
        switch (idx) {
            case 0: {
                ColorPickerDialog dialog = (ColorPickerDialog) fragment;
                ColorPickerDialog.ColorPickerDialogCompanion colorPickerInstance = ColorPickerDialog.COMPANION;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(v, "v");
                ViewGroup oldContainer = dialog.container;
                if (oldContainer != null) {
                    // The container is emptied first so the old view is not kept beside the new
                    // one; if mode is neither 0 nor 1 it stays empty.
                    oldContainer.removeAllViews();
                }
                int mode = dialog.mode;
                if (mode != 0) {
                    if (mode == 1) {
                        // Cambia a la vista personalizada
                        dialog.mode = 0;
                        // The clicked view must be a Button; after the switch its label names the
                        // other view.
                        TextView button = (Button) v;
                        int labelRes = dialog.presetsLabelRes;
                        // A label resource of 0 means none was set, so the default string is used.
                        button.setText(labelRes == 0 ? R.string.cpv_presets : labelRes);
                        ViewGroup container = dialog.container;
                        // Throws if the dialog's container is null.
                        Intrinsics.checkNotNull(container);
                        container.addView(dialog.customView());
                    }
                } else {
                    // Cambia a la vista de colores predefinidos
                    dialog.mode = 1;
                    TextView button = (Button) v;
                    int labelRes = dialog.customLabelRes;
                    // Same fallback: a customLabelRes of 0 selects the default custom label.
                    button.setText(labelRes == 0 ? R.string.cpv_custom : labelRes);
                    ViewGroup container = dialog.container;
                    Intrinsics.checkNotNull(container);
                    container.addView(dialog.presetsView());
                }
                break;
            }

            default: {
                AddTextFragment addTextFragment = (AddTextFragment) fragment;
                int initMarker = AddTextFragment.initMarker;
                Intrinsics.checkNotNullParameter(addTextFragment, "this$0");
                Log.i("AmbLogs", "edit text click: ");
                TextView fontStyleClick = addTextFragment.getBinding().fontStyleClick;
                Intrinsics.checkNotNullExpressionValue(fontStyleClick, "binding.fontStyleClick");
                TextView textColor = addTextFragment.getBinding().textColor;
                Intrinsics.checkNotNullExpressionValue(textColor, "binding.textColor");
                TextView adjustText = addTextFragment.getBinding().adjustText;
                Intrinsics.checkNotNullExpressionValue(adjustText, "binding.adjustText");
                // The three tab labels from the binding are passed with true, and the fragment
                // sets their colors.
                addTextFragment.setTabTextColors(true, fontStyleClick, textColor, adjustText);
                View containerLayout = null;
                AddTextBottomSheetBinding it = addTextFragment.sheetBinding;
                if (it != null) {
                    // When sheetBinding is null there is no sheet to hide, and the click only
                    // updates the tab colors.
                    containerLayout = it.rootLayout;
                }

                if (containerLayout != null) {
                    containerLayout.setVisibility(View.GONE);
                }
                break;
            }
        }

    }
}
