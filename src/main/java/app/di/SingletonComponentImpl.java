/*
 * Serves as the app-wide component. It keeps the application context module and two cached
 * providers, one opening the Room database and one taking the DAO from it, and hands out
 * ServiceBuilder instances that start the retained, activity, fragment and view-model chain. Both
 * providers use one SwitchingProvider class keyed by an int id. The DAO provider reads the
 * database provider, so a component instance yields one database and one DAO.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import app.database.FolderPdfDao;
import com.quaverel.imagetopdfconverter.database.MyAppDatabase;
import com.quaverel.imagetopdfconverter.diHilt.DbInjectClass;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class SingletonComponentImpl extends SingletonComponentBase {

    public final SingletonComponentImpl self = this;
    public final ApplicationContextModule appModule;
    public Provider<MyAppDatabase> databaseProvider;
    public Provider<FolderPdfDao> imageToPdfDaoProvider;

    public SingletonComponentImpl(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // Both fields are set here before any get call can run, which matters because building the
        // DAO reads databaseProvider. DoubleCheck keeps the first object each provider returns.
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.imageToPdfDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Supplies no flag values for the fragment getContext fix setting.
        return Collections.emptySet();
    }

    @Override
    public final void onDestroyed() {
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ServiceBuilder(self);
    }

    /**
     * Maps an int id to one binding so both providers share a single class. Any id other than 0 or
     * 1 throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonComponentImpl component;
        public final int id;

        public SwitchingProvider(
                SingletonComponentImpl component,
                int id) {
            this.component = component;
            this.id = id;
        }

        // id 0 builds the DAO, id 1 builds the Room database
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            switch (id) {
                case 0:
                    // Goes through the cached database provider, so the DAO comes from the single
                    // database instance rather than a newly built one.
                    MyAppDatabase appDatabase = component.databaseProvider.get();
                    DbInjectClass daoModule = DbInjectClass.INSTANCE;
                    // Kotlin's check throws NullPointerException naming appDatabase if the
                    // provider returned null.
                    Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
                    FolderPdfDao folderPdfDao = appDatabase.dao();
                    Objects.requireNonNull(folderPdfDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) folderPdfDao;
                case 1:
                    final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    DbInjectClass databaseModule = DbInjectClass.INSTANCE;
                    // Registers DbInjectClass.MIGRATION_1_2 on the builder, so Room can use it
                    // when it opens a database stored at version 1.
                    MyAppDatabase myAppDatabase = Room
                            .databaseBuilder(context, MyAppDatabase.class, "TemplateDataDb")
                            .addMigrations(DbInjectClass.MIGRATION_1_2)
                            .build();
                    Intrinsics.checkNotNullExpressionValue(myAppDatabase, "databaseBuilder(context,\u20261_2)\n            .build()");
                    return (T) myAppDatabase;
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
