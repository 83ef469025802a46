/*
 * Joins into one abstract fragment-level component every fragment injector and callback interface
 * listed, plus the default view-model factory entry point for fragments. Because these are
 * interfaces, a concrete subclass must supply the methods of each one, so adding an interface here
 * adds its methods to that subclass.
 */
package app.di;

import addtext.AddTextComponent;
import app.allpdf.actions.PdfFragmentAction;
import app.camera.actions.CameraFragmentInjector;
import app.crop.actions.CropFragmentInjector;
import app.editing.actions.EditingFragmentInjector;
import app.filter.FilterFragmentComponent;
import app.freestyle.FreeStyleFragmentComponent;
import app.home.HomeCallback;
import app.language.LanguageSelectionListener;
import app.pdfview.FragmentConsumer;
import app.signature.SignatureFragmentInjector;
import base.BaseComponent;
import brivadex.BrivaDexFragmentInjector;
import createpdf.ui.CreatePdfFragmentInjector;
import ea.GalleryFragmentComponent;
import feedbackinjector.FeedbackFragmentInjector;
import injection.AddDate_GeneratedInjector;
import injection.WaterMarkComponent;
import la.SortingFragmentInjector;
import ma.SplashFragmentInjector;
import splash.SplashComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * pdfcreation.WrappedList is written with its package because an unqualified WrappedList in app.di
 * resolves to the one the singleton component implements.
 */
public abstract class AllComponentsBase implements FragmentComponent,
    EditingFragmentInjector,
    BaseComponent,
    SplashFragmentInjector,
    AddTextComponent,
    AddDate_GeneratedInjector,
    pdfcreation.WrappedList,
    FeedbackFragmentInjector,
    SortingFragmentInjector,
    CropFragmentInjector,
    WaterMarkComponent,
    GalleryFragmentComponent,
    BrivaDexFragmentInjector,
    FreeStyleFragmentComponent,
    SignatureFragmentInjector,
    CreatePdfFragmentInjector,
    CameraFragmentInjector,
    SplashComponent,
    FilterFragmentComponent,
    HomeCallback,
    FragmentConsumer,
    PdfFragmentAction,
    LanguageSelectionListener,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
