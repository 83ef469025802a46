/*
 * Serves as the view-model component. It maps each of three view-model class names to a provider,
 * and each provider, picked by an int id, builds its view model around a new ScanContext from
 * createRepository. A ScanContext combines the application context with the DAO cached in the
 * singleton component, so all view models share one DAO while each gets its own ScanContext. The
 * map keys must match the names ActivityRetainedImpl lists for the view-model factory.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.database.FolderPdfDao;
import app.pdf.coroutines.ScanContext;
import com.quaverel.imagetopdfconverter.viewModel.AllPdfViewModel;
import com.quaverel.imagetopdfconverter.viewModel.GalleryViewModel;
import com.quaverel.imagetopdfconverter.viewModel.HomeViewModel;

import java.util.Map;
import java.util.Objects;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory extends ViewModelFactoryBase {

    public final SingletonComponentImpl appComponent;
    public ViewModelSwitchingProvider allPdfProvider;
    public ViewModelSwitchingProvider galleryProvider;
    public ViewModelSwitchingProvider homeProvider;

    public ViewModelFactory(
            SingletonComponentImpl appComponent,
            RetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        // Ids 0, 1 and 2 must line up with the switch cases in ViewModelSwitchingProvider.get. An
        // id outside them throws AssertionError when get is called.
        this.allPdfProvider = new ViewModelSwitchingProvider(this, 0);
        this.galleryProvider = new ViewModelSwitchingProvider(this, 1);
        this.homeProvider = new ViewModelSwitchingProvider(this, 2);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The capacity of 3 matches the three entries put below, and each key is a full class
        // name.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(3);
        builder.put("com.quaverel.imagetopdfconverter.viewModel.AllPdfViewModel", allPdfProvider);
        builder.put("com.quaverel.imagetopdfconverter.viewModel.GalleryViewModel", galleryProvider);
        builder.put("com.quaverel.imagetopdfconverter.viewModel.HomeViewModel", homeProvider);
        return builder.build();
    }

    /**
     * Not wrapped in DoubleCheck, so each get builds a new view model and a new ScanContext.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
        public final ViewModelFactory factory;
        public final int id;

        public ViewModelSwitchingProvider(
                ViewModelFactory factory,
                int id) {
            this.factory = factory;
            this.id = id;
        }

        // id 0: AllPdfViewModel, 1: GalleryViewModel, 2: HomeViewModel
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            switch (id) {
                case 0:
                    ScanContext scanContext0 = ViewModelFactory.createRepository(factory);
                    return (T) new AllPdfViewModel(scanContext0);
                case 1:
                    ScanContext scanContext = ViewModelFactory.createRepository(factory);
                    return (T) new GalleryViewModel(scanContext);
                case 2:
                    ScanContext scanContext2 = ViewModelFactory.createRepository(factory);
                    return (T) new HomeViewModel(scanContext2);
                default:
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * A static helper that takes the factory explicitly and builds the ScanContext each view model
     * needs from the application context and the cached DAO.
     */
    public static ScanContext createRepository(ViewModelFactory $this) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext($this.appComponent.appModule);
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        // Uses the singleton's DoubleCheck-cached provider, so every ScanContext receives the same
        // DAO and, through it, the same database.
        FolderPdfDao folderPdfDao = $this.appComponent.imageToPdfDaoProvider.get();
        Intrinsics.checkNotNullParameter(folderPdfDao, "imageToPdfDao");
        return new ScanContext(context, folderPdfDao);
    }
}
