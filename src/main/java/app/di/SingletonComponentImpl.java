package app.di;

import android.content.Context;

import androidx.room.Room;

import app.database.FolderPdfDao;
import com.quaverel.imagetopdfconverter.database.MyAppDatabase;
import com.quaverel.imagetopdfconverter.diHilt.DbInjectClass;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import appcontext.AppContextModule;
import builders.ServiceComponentBuilder;
import caching.CachedProvider;
import checks.NullChecks;
import inject.InstanceProvider;

/**
 * Application-wide component holding the context module and cached database and DAO providers.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {

    public final SingletonComponentImpl self = this;
    public final AppContextModule appModule;
    public InstanceProvider<MyAppDatabase> databaseProvider;
    public InstanceProvider<FolderPdfDao> imageToPdfDaoProvider;

    public SingletonComponentImpl(AppContextModule appModule) {
        this.appModule = appModule;
        // Both providers are cached, so the database is built once and the DAO is taken from that
        // one database.
        this.databaseProvider = CachedProvider.of(new SwitchingProvider(this, 1));
        this.imageToPdfDaoProvider = CachedProvider.of(new SwitchingProvider(this, 0));
    }

    @Override
    public final Set<Boolean> getModuleKeys() {
        return Collections.emptySet();
    }

    @Override
    public final void onDestroyed() {
    }

    @Override
    public final ServiceComponentBuilder newServiceBuilder() {
        return new ServiceBuilder(self);
    }

    /**
     * One class serves several bindings, picked by id; any other id raises AssertionError.
     */
    public static final class SwitchingProvider<T> implements InstanceProvider<T> {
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
                    // The DAO path reads the cached database provider, so it never opens a second
                    // database.
                    MyAppDatabase appDatabase = component.databaseProvider.get();
                    DbInjectClass daoModule = DbInjectClass.INSTANCE;
                    NullChecks.requireArgNotNull(appDatabase, "appDatabase");
                    FolderPdfDao folderPdfDao = appDatabase.dao();
                    Objects.requireNonNull(folderPdfDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) folderPdfDao;
                case 1:
                    final Context context = component.appModule.context;
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    DbInjectClass databaseModule = DbInjectClass.INSTANCE;
                    // The database name and the MIGRATION_1_2 registration are tied to the data on
                    // the device; changing the name starts a new file.
                    MyAppDatabase myAppDatabase = Room
                            .databaseBuilder(context, MyAppDatabase.class, "TemplateDataDb")
                            .addMigrations(DbInjectClass.MIGRATION_1_2)
                            .build();
                    NullChecks.requireValueNotNull(myAppDatabase, "databaseBuilder(context,\u20261_2)\n            .build()");
                    return (T) myAppDatabase;
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
