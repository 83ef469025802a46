package app.di;

import app.adddate.AddDateFragmentInjector;
import app.addtext.AddTextFragmentInjector;
import app.allpdf.actions.PdfFragmentAction;
import app.camera.actions.CameraFragmentInjector;
import app.crop.actions.CropFragmentInjector;
import app.editing.actions.EditingFragmentInjector;
import app.filter.FilterFragmentComponent;
import app.freestyle.FreeStyleFragmentComponent;
import app.home.HomeCallback;
import app.language.LanguageSelectionListener;
import app.pdfview.FragmentConsumer;
import app.preview.PreviewFragmentInjector;
import app.share.ShareFragmentInjector;
import app.signature.SignatureFragmentInjector;
import app.splash.SplashFragmentInjector;
import brivadex.BrivaDexFragmentInjector;
import createpdf.ui.CreatePdfFragmentInjector;
import pdfcreation.actions.PdfCreationFragmentInjector;
import watermark.WatermarkFragmentInjector;
import app.gallery.GalleryFragmentComponent;
import la.SortingFragmentInjector;
import app.feedback.FeedbackFragmentInjector;
import generated.GeneratedComponent;
import viewmodel.ViewModelFactoryHelper;

/**
 * Combines every fragment injector interface with the fragment view-model entry point, so one
 * component type serves all these fragments.
 */
public abstract class AllComponentsBase implements AddDateFragmentInjector, AddTextFragmentInjector,
    PdfCreationFragmentInjector, SplashFragmentInjector, PdfFragmentAction, PreviewFragmentInjector,
    CameraFragmentInjector, CreatePdfFragmentInjector,
    CropFragmentInjector, EditingFragmentInjector,
    FeedbackFragmentInjector, FilterFragmentComponent,
    FreeStyleFragmentComponent, GalleryFragmentComponent,
    HomeCallback, LanguageSelectionListener,
    BrivaDexFragmentInjector, FragmentConsumer,
    SignatureFragmentInjector, ShareFragmentInjector,
    SortingFragmentInjector,
    WatermarkFragmentInjector, ViewModelFactoryHelper.FragmentEntryPoint,
    GeneratedComponent {
}
