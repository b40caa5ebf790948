/*
 * Builds the app's object graph: a root component made from an Application holds cached network,
 * cache and feed providers, plus one builder provider per activity and fragment type.
 * Builder.build supplies a NetworkModule, requires the application, and the constructor then runs
 * initialize, which creates every provider in dependency order. Injecting BelretoApplication gives
 * it dispatching injectors keyed by activity class. When a screen is looked up there, its builder
 * is seeded with that screen and built, and the resulting component sets fragment injectors,
 * presenters and adapters on it. All presenters share one CacheDataSource, which a double-checked
 * provider creates once and then reuses.
 */
package hu.belreto.app.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import hu.belreto.app.BelretoApplication;
import hu.belreto.app.BelretoApplicationMembersInjector;
import hu.belreto.app.data.cache.CacheDataSource;
import hu.belreto.app.data.cache.CacheRepository;
import hu.belreto.app.data.cache.LocalStorageFactory;
import hu.belreto.app.di.subcomponent.FragmentScope.FragmentHelper;
import hu.belreto.app.di.modules.ContentInjectorModule.ContentSubcomponent;
import hu.belreto.app.di.modules.ContentInjectorModule.ContentSubcomponent.ContentSubcomponentBuilder;
import hu.belreto.app.di.modules.GsonFactory;
import hu.belreto.app.di.modules.HttpLoggingInterceptorFactory;
import hu.belreto.app.di.modules.InformationServiceFactory;
import hu.belreto.app.di.modules.MaterialsDetailsInjectorModule.MaterialsDetailsSubcomponent;
import hu.belreto.app.di.modules.MaterialsDetailsInjectorModule.MaterialsDetailsSubcomponent.MaterialsDetailsSubcomponentBuilder;
import hu.belreto.app.di.modules.MoshiFactory;
import hu.belreto.app.di.modules.NetworkModule;
import hu.belreto.app.di.modules.HttpCacheFactory;
import hu.belreto.app.di.modules.PrivacyPolicyInjectorModule.PrivacyPolicySubcomponent;
import hu.belreto.app.di.modules.PrivacyPolicyInjectorModule.PrivacyPolicySubcomponent.PrivacyPolicySubcomponentBuilder;
import hu.belreto.app.di.modules.HttpClientFactory;
import hu.belreto.app.domain.material.CachedMaterialRepository;
import hu.belreto.app.domain.content.StoryRepositoryImpl;
import hu.belreto.app.domain.defaults.DefaultDomainFactory;
import hu.belreto.app.domain.defaults.SchedulerProvider;
import hu.belreto.app.domain.information.FeedRepository;
import hu.belreto.app.domain.information.FeedRepositoryImpl;
import hu.belreto.app.domain.information.InformationRepositoryFactory;
import hu.belreto.app.domain.loading.InformationLoaderImpl;
import hu.belreto.app.domain.network.repositories.DateAdapter;
import hu.belreto.app.domain.network.repositories.NetworkConfigFactory;
import hu.belreto.app.domain.network.repositories.NetworkRepository;
import hu.belreto.app.domain.network.repositories.NetworkRepositoryFactory;
import hu.belreto.app.domain.network.adapters.ErrorMapper;
import hu.belreto.app.domain.network.adapters.MoshiAdapterFactory;
import hu.belreto.app.domain.network.adapters.ThrowableErrorMapper;
import hu.belreto.app.domain.network.services.ApiServiceFactory;
import hu.belreto.app.domain.network.services.ApiServiceFactory_Factory;
import hu.belreto.app.domain.network.services.information.api.InformationService;
import hu.belreto.app.stories.content.details.community.CommunityDetailsActivity;
import hu.belreto.app.stories.content.details.community.CommunityDetailsContract;
import hu.belreto.app.stories.content.details.community.CommunityDetailsPresenterImpl;
import hu.belreto.app.stories.content.details.fragments.DetailsPresenterImpl;
import hu.belreto.app.stories.content.details.fragments.MapDetailsContract;
import hu.belreto.app.stories.content.details.fragments.MapDetailsFragment;
import hu.belreto.app.stories.content.details.place.PlaceDetailsActivity;
import hu.belreto.app.stories.content.details.place.PlaceDetailsMembersInjector;
import hu.belreto.app.stories.content.details.place.PlaceDetailsSubcomponent;
import hu.belreto.app.stories.content.details.place.PlacePresenterImpl;
import hu.belreto.app.stories.content.details.simple.ShopDetailsPresenter;
import hu.belreto.app.stories.content.details.simple.SimpleDetailsActivity;
import hu.belreto.app.stories.content.details.simple.SimpleDetailsComponent;
import hu.belreto.app.stories.content.gallery.ContentMembersInjector;
import hu.belreto.app.stories.content.gallery.GalleryContract;
import hu.belreto.app.stories.content.gallery.GalleryFragment;
import hu.belreto.app.stories.content.gallery.GalleryItemFragment;
import hu.belreto.app.stories.content.gallery.adapter.GalleryPagerAdapter;
import hu.belreto.app.stories.content.materials.MaterialsListingActivity;
import hu.belreto.app.stories.content.materials.MaterialsListingComponent;
import hu.belreto.app.stories.content.materials.MaterialsListingMembersInjector;
import hu.belreto.app.stories.content.materials.MaterialsListingPresenter;
import hu.belreto.app.stories.content.materials.details.MaterialsDetailsActivity;
import hu.belreto.app.stories.content.materials.list.MaterialsAdapter;
import hu.belreto.app.stories.content.root.ContentRootActivity;
import hu.belreto.app.stories.content.root.ContentRootMvpView;
import hu.belreto.app.stories.content.root.ContentRootPresenterImpl;
import hu.belreto.app.stories.content.root.browse.BrowseComponent;
import hu.belreto.app.stories.content.root.browse.BrowseFragment;
import hu.belreto.app.stories.content.root.browse.BrowsePresenter;
import hu.belreto.app.stories.content.root.browse.RootContentMembersInjector;
import hu.belreto.app.stories.content.root.adapter.ContentAdapter;
import hu.belreto.app.stories.content.root.map.ContentRootPresenter;
import hu.belreto.app.stories.content.root.map.MapFragment;
import hu.belreto.app.stories.content.root.map.MapScreen;
import hu.belreto.app.stories.main.MainActivity;
import hu.belreto.app.stories.main.MainComponent;
import hu.belreto.app.stories.main.MainMembersInjector;
import hu.belreto.app.stories.main.MainPresenterImpl;
import hu.belreto.app.stories.main.adapter.MainMenuAdapter;
import hu.belreto.app.stories.privacypolicy.PrivacyPolicyActivity;
import hu.belreto.app.stories.startup.StartupActivity;
import hu.belreto.app.stories.startup.StartupComponent;
import hu.belreto.app.stories.startup.StartupPresenter;
import hu.belreto.app.ui.presenters.PresenterMembersInjector;
import hu.belreto.app.ui.presenters.ViewMembersInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that owns the long-lived providers; the inner builder and component classes reach
 * these fields directly as inner classes, so every screen draws on the same cached instances.
 */
public final class DaggerAppComponent implements ApplicationComponent {
  /**
   * Copied from the builder in initialize; contextProvider wraps this same object for the cache
   * and HTTP cache factories.
   */
  private Application application;

  /**
   * Providers for the activity builders: each get() returns a brand-new builder, so a builder's
   * seeded activity never leaks from one screen instance to the next.
   */
  private Provider<StartupComponent.Builder> startupActivityProvider;

  private Provider<ContentRootMvpView.ContentRootMvpViewBase> contentRootActivityProvider;

  private Provider<SimpleDetailsComponent.SimpleDetailsComponentBase> simpleDetailsProvider;

  private Provider<CommunityDetailsContract.Builder> communityDetailsProvider;

  private Provider<PlaceDetailsSubcomponent.PlaceDetailsSubcomponentBuilder> placeDetailsProvider;

  private Provider<MaterialsListingComponent.Base> materialsListingProvider;

  private Provider<MaterialsDetailsSubcomponentBuilder> materialsDetailsProvider;

  private Provider<PrivacyPolicySubcomponentBuilder> privacyPolicyProvider;

  /**
   * Providers for the five fragment builders. They fill the fragment maps handed to activities and
   * fragments, so each listed fragment class can be injected from any of those hosts.
   */
  private Provider<BrowseComponent.Builder> rootFragmentProvider;

  private Provider<MapDetailsContract.Builder> detailsFragmentProvider;

  private Provider<GalleryContract.Builder> contentCallbackProvider;

  private Provider<MapScreen.Base> mapScreenProvider;

  private Provider<ContentSubcomponentBuilder> contentFragmentProvider;

  /**
   * Set first in initialize; like the other builder providers it returns a fresh
   * MainActivityBuilderImpl on every get().
   */
  private Provider<MainComponent.Builder> mainActivityProvider;

  /**
   * Double-checked, so the first get() creates the service from networkModule and apiService, and
   * later calls reuse it.
   */
  private Provider<InformationService> informationService;

  private Provider<ApiServiceFactory> apiService;

  private Provider<FeedRepositoryImpl> contentRepository;

  /**
   * Wraps contentRepository in DoubleCheck, so the startup loader always receives one shared
   * FeedRepository even though contentRepository itself is not cached.
   */
  private Provider<FeedRepository> startupUseCase;

  /**
   * Returns the application given to the builder; the cache and HTTP cache factories read it
   * through a widened Provider<Context>.
   */
  private Provider<Application> contextProvider;

  /**
   * Not cached by itself; only cacheDataSourceProvider, which wraps it, guarantees a single
   * instance.
   */
  private Provider<CacheRepository> cacheRepositoryProvider;

  /**
   * The one cache source that every presenter, repository and loader in this component receives.
   */
  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

  private Provider<okhttp3.Cache> httpCacheProvider;

  /**
   * Cached client built from the cached logging interceptor and HTTP cache, so all API calls share
   * one client.
   */
  private Provider<okhttp3.OkHttpClient> httpClientProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Supplies the DateAdapter passed to the Moshi factory; cached so Moshi is built with a single
   * adapter instance.
   */
  private Provider<DateAdapter> networkConfigProvider;

  private Provider<Moshi> moshiProvider;

  /**
   * Comes from a factory that is not wrapped in DoubleCheck, so no single instance is kept at this
   * level.
   */
  private Provider<ThrowableErrorMapper> errorMapperProvider;

  private Provider<NetworkRepository> networkRepositoryProvider;

  /**
   * Reached only from Builder.build, which has already checked that an application is set and
   * supplied a NetworkModule.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Returns a fresh builder each call. The caller must pass an application before build(), or
   * build() throws IllegalStateException.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory call receives references to providers assigned earlier, so
   * moving a line above the provider it reads would hand that factory a null field.
   */
  private void initialize(final Builder builder) {
    this.application = builder.application;
    // The anonymous providers below only capture the outer instance, so they can be created before
    // the network and cache graph exists; they read other fields only later, inside injection.
    this.mainActivityProvider = new Provider<MainComponent.Builder>() {
      @Override
      public MainComponent.Builder get() {
        return new MainActivityBuilderImpl();
      }
    };
    this.startupActivityProvider = new Provider<StartupComponent.Builder>() {
      @Override
      public StartupComponent.Builder get() {
        return new StartupActivityBuilderImpl();
      }
    };
    this.contentRootActivityProvider = new Provider<ContentRootMvpView.ContentRootMvpViewBase>() {
      @Override
      public ContentRootMvpView.ContentRootMvpViewBase get() {
        return new ContentRootActivityBuilderImpl();
      }
    };
    this.simpleDetailsProvider = new Provider<SimpleDetailsComponent.SimpleDetailsComponentBase>() {
      @Override
      public SimpleDetailsComponent.SimpleDetailsComponentBase get() {
        return new SimpleDetailsActivityBuilderImpl();
      }
    };
    this.communityDetailsProvider = new Provider<CommunityDetailsContract.Builder>() {
      @Override
      public CommunityDetailsContract.Builder get() {
        return new CommunityDetailsActivityBuilderImpl();
      }
    };
    this.placeDetailsProvider = new Provider<PlaceDetailsSubcomponent.PlaceDetailsSubcomponentBuilder>() {
      @Override
      public PlaceDetailsSubcomponent.PlaceDetailsSubcomponentBuilder get() {
        return new PlaceDetailsActivityBuilderImpl();
      }
    };
    this.materialsListingProvider = new Provider<MaterialsListingComponent.Base>() {
      @Override
      public MaterialsListingComponent.Base get() {
        return new MaterialsListingActivityBuilderImpl();
      }
    };
    this.materialsDetailsProvider = new Provider<MaterialsDetailsSubcomponentBuilder>() {
      @Override
      public MaterialsDetailsSubcomponentBuilder get() {
        return new MaterialsDetailsActivityBuilderImpl();
      }
    };
    this.privacyPolicyProvider = new Provider<PrivacyPolicySubcomponentBuilder>() {
      @Override
      public PrivacyPolicySubcomponentBuilder get() {
        return new PrivacyPolicyActivityBuilderImpl();
      }
    };
    this.rootFragmentProvider = new Provider<BrowseComponent.Builder>() {
      @Override
      public BrowseComponent.Builder get() {
        return new BrowseComponentBuilderImpl();
      }
    };
    this.detailsFragmentProvider = new Provider<MapDetailsContract.Builder>() {
      @Override
      public MapDetailsContract.Builder get() {
        return new MapDetailsFragmentBuilderImpl();
      }
    };
    this.contentCallbackProvider = new Provider<GalleryContract.Builder>() {
      @Override
      public GalleryContract.Builder get() {
        return new GalleryFragmentBuilderImpl();
      }
    };
    this.mapScreenProvider = new Provider<MapScreen.Base>() {
      @Override
      public MapScreen.Base get() {
        return new MapScreenBuilderImpl();
      }
    };
    this.contentFragmentProvider = new Provider<ContentSubcomponentBuilder>() {
      @Override
      public ContentSubcomponentBuilder get() {
        return new ContentSubcomponentBuilderImpl();
      }
    };
    // InstanceFactory yields the same application object on every get(), which makes the context
    // effectively a singleton without DoubleCheck.
    this.contextProvider = InstanceFactory.create(builder.application);
    // The raw double cast is needed because Provider<Application> is not a Provider<Context> under
    // Java generics; Application extends Context, so the values fit the factory's parameter type.
    this.cacheRepositoryProvider = LocalStorageFactory.create((Provider<Context>) (Provider) contextProvider);
    // DoubleCheck caches the first object from the unscoped repository provider. For example,
    // MainPresenterImpl and StartupPresenter later get the very same CacheDataSource instance.
    this.cacheDataSourceProvider = DoubleCheck.provider((Provider) cacheRepositoryProvider);
    // The four network pieces below are each cached, and the client at the end depends on the
    // interceptor and HTTP cache made just before it.
    this.interceptorProvider = DoubleCheck.provider(HttpLoggingInterceptorFactory.create(builder.networkModule));
    this.httpCacheProvider = DoubleCheck.provider(HttpCacheFactory.create(builder.networkModule, (Provider<Context>) (Provider) contextProvider));
    // Needs interceptorProvider and httpCacheProvider assigned already; both are passed as
    // providers, so they are resolved only when the client is first requested.
    this.httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(builder.networkModule, interceptorProvider, httpCacheProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
    this.networkConfigProvider = DoubleCheck.provider(NetworkConfigFactory.create());
    // Takes the cached DateAdapter provider, so networkConfigProvider must be set before this
    // line.
    this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(builder.networkModule, networkConfigProvider));
    // Left uncached, so each get() on this provider is answered by the factory directly rather
    // than from a stored instance.
    this.errorMapperProvider = MoshiAdapterFactory.create(moshiProvider);
    // DefaultDomainFactory.create() is called inline, so its provider lives only inside the
    // network repository factory; the raw casts widen the types to ErrorMapper and
    // SchedulerProvider.
    this.networkRepositoryProvider = NetworkRepositoryFactory.create((Provider<ErrorMapper>) (Provider) errorMapperProvider, (Provider<SchedulerProvider>) (Provider) DefaultDomainFactory.create());
    // The cached API service combines the shared HTTP client, Gson and the network repository;
    // everything above must be assigned first.
    this.apiService = DoubleCheck.provider(ApiServiceFactory_Factory.create(httpClientProvider, gsonProvider, networkRepositoryProvider));
    this.informationService = DoubleCheck.provider(InformationServiceFactory.create(builder.networkModule, apiService));
    // Joins the information service and the shared cache source; not cached here, which is why
    // startupUseCase wraps it on the next line.
    this.contentRepository = InformationRepositoryFactory.create(informationService, cacheDataSourceProvider);
    this.startupUseCase = DoubleCheck.provider((Provider) contentRepository);
  }

  /**
   * Sets only the members declared by DaggerApplication; the Belreto-specific injector is added in
   * injectApplication instead.
   */
  private DaggerApplication injectBaseApplication(DaggerApplication instance) {
    // Maps each of the nine activity classes to its builder provider. On a lookup hit, the
    // dispatcher asks the matching factory to create an injector for the instance, which here
    // means seedInstance, build, then inject. An activity class absent from this map cannot be
    // injected through it.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(9).put(MainActivity.class, (Provider) mainActivityProvider).put(StartupActivity.class, (Provider) startupActivityProvider).put(ContentRootActivity.class, (Provider) contentRootActivityProvider).put(SimpleDetailsActivity.class, (Provider) simpleDetailsProvider).put(CommunityDetailsActivity.class, (Provider) communityDetailsProvider).put(PlaceDetailsActivity.class, (Provider) placeDetailsProvider).put(MaterialsListingActivity.class, (Provider) materialsListingProvider).put(MaterialsDetailsActivity.class, (Provider) materialsDetailsProvider).put(PrivacyPolicyActivity.class, (Provider) privacyPolicyProvider).build()));
    // Broadcast receivers, fragments, services and content providers get empty maps, so no
    // instance of those kinds can be injected from the application.
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectServiceInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    // Called last, after all five dispatchers are in place, so the hook runs once the
    // application's injector members are set.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Repeats every step of injectBaseApplication, then sets one more dispatcher declared by
   * BelretoApplication.
   */
  private BelretoApplication injectApplication(BelretoApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(9).put(MainActivity.class, (Provider) mainActivityProvider).put(StartupActivity.class, (Provider) startupActivityProvider).put(ContentRootActivity.class, (Provider) contentRootActivityProvider).put(SimpleDetailsActivity.class, (Provider) simpleDetailsProvider).put(CommunityDetailsActivity.class, (Provider) communityDetailsProvider).put(PlaceDetailsActivity.class, (Provider) placeDetailsProvider).put(MaterialsListingActivity.class, (Provider) materialsListingProvider).put(MaterialsDetailsActivity.class, (Provider) materialsDetailsProvider).put(PrivacyPolicyActivity.class, (Provider) privacyPolicyProvider).build()));
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectServiceInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // A third map with the same nine entries, built by a separate call; its providers are the same
    // fields, so it routes to the same builders as the activity injector above.
    BelretoApplicationMembersInjector.injectDispatchingActivityInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(9).put(MainActivity.class, (Provider) mainActivityProvider).put(StartupActivity.class, (Provider) startupActivityProvider).put(ContentRootActivity.class, (Provider) contentRootActivityProvider).put(SimpleDetailsActivity.class, (Provider) simpleDetailsProvider).put(CommunityDetailsActivity.class, (Provider) communityDetailsProvider).put(PlaceDetailsActivity.class, (Provider) placeDetailsProvider).put(MaterialsListingActivity.class, (Provider) materialsListingProvider).put(MaterialsDetailsActivity.class, (Provider) materialsDetailsProvider).put(PrivacyPolicyActivity.class, (Provider) privacyPolicyProvider).build()));
    return instance;
  }

  /**
   * Picked when the argument's static type is DaggerApplication. Only the base-class members are set.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectBaseApplication(application);
  }

  /**
   * Picked for a BelretoApplication argument. Unlike the other overload, it also sets the
   * dispatching activity injector.
   */
  @Override
  public void inject(BelretoApplication app) {
    injectApplication(app);
  }

  /**
   * The main screen builder. seedInstance must store the activity before build() is called; otherwise build() throws
   * IllegalStateException naming MainActivity. The other activity and fragment builders below
   * follow the same rule for their own types.
   */
  private final class MainActivityBuilderImpl extends MainComponent.Builder {
    /**
     * Stored by seedInstance and copied into MainComponentImpl, where it feeds the menu adapter.
     */
    private MainActivity activity;

    @Override
    public void seedInstance(MainActivity instance) {
      // checkNotNull throws NullPointerException on a null activity, so a seeded builder never
      // holds null and build() fails only when seedInstance was skipped.
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public MainComponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainComponentImpl(this);
    }
  }

  /**
   * Keeps the seeded activity because the menu adapter needs it. The adapter is built from the
   * activity stored at seeding, not from the instance passed to inject.
   */
  private final class MainComponentImpl implements MainComponent {
    private MainActivity activity;

    private MainComponentImpl(MainActivityBuilderImpl builder) {

      initialize(builder);

    }

    private void initialize(final MainActivityBuilderImpl builder) {
      // Copies the builder's activity; build() has already rejected a null one.
      this.activity = builder.activity;
    }

    /**
     * Sets the fragment dispatchers first, then the presenter and the adapter. Every call makes a
     * new presenter and a new adapter, but the cache source inside the presenter is the shared
     * one.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Five fragment classes are routed here; a fragment hosted by this activity whose class is
      // not among them has no entry to match.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      // Framework fragments get an empty map, so only support-library fragments can be injected
      // from this activity.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      PresenterMembersInjector.injectPresenter(instance, new MainPresenterImpl(cacheDataSourceProvider.get()));
      // MainMenuAdapter receives the stored activity; in the dispatch flow it is the same object
      // that inject receives.
      MainMembersInjector.injectAdapter(instance, new MainMenuAdapter(activity));
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  /**
   * Same contract as the main builder: seed the startup activity before build().
   */
  private final class StartupActivityBuilderImpl extends StartupComponent.Builder {
    private StartupActivity activity;

    @Override
    public void seedInstance(StartupActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public StartupComponent build() {
      if (activity == null) {
        throw new IllegalStateException(StartupActivity.class.getCanonicalName() + " must be set");
      }
      return new StartupComponentImpl(this);
    }
  }

  private final class StartupComponentImpl implements StartupComponent {
    /**
     * The builder is not read, because the startup injection needs nothing from the seeded
     * activity.
     */
    private StartupComponentImpl(StartupActivityBuilderImpl builder) {
    }

    /**
     * Besides the fragment dispatchers, the only member set is a presenter built from the shared
     * cache and feed objects.
     */
    private StartupActivity injectStartupActivity(StartupActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      // Both cacheDataSourceProvider.get() calls return the same cached object, and
      // startupUseCase.get() returns the single FeedRepository. Only the presenter and the
      // InformationLoaderImpl are new on each injection.
      PresenterMembersInjector.injectPresenter(instance, new StartupPresenter(cacheDataSourceProvider.get(), new InformationLoaderImpl(cacheDataSourceProvider.get(), startupUseCase.get())));
      return instance;
    }

    @Override
    public void inject(StartupActivity activity) {
      injectStartupActivity(activity);
    }
  }

  /**
   * Builder for the content root screen; build() fails with IllegalStateException if the activity
   * was never seeded.
   */
  private final class ContentRootActivityBuilderImpl extends ContentRootMvpView.ContentRootMvpViewBase {
    private ContentRootActivity activity;

    @Override
    public void seedInstance(ContentRootActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public ContentRootMvpView build() {
      if (activity == null) {
        throw new IllegalStateException(ContentRootActivity.class.getCanonicalName() + " must be set");
      }
      return new ContentRootMvpViewImpl(this);
    }
  }

  private final class ContentRootMvpViewImpl implements ContentRootMvpView {
    /**
     * Keeps nothing from the builder; the presenter below needs only the shared cache source.
     */
    private ContentRootMvpViewImpl(ContentRootActivityBuilderImpl builder) {
    }

    private ContentRootActivity injectContentRootActivity(ContentRootActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      // A new ContentRootPresenterImpl per injection, each holding the shared CacheDataSource.
      PresenterMembersInjector.injectPresenter(instance, new ContentRootPresenterImpl(cacheDataSourceProvider.get()));
      return instance;
    }

    @Override
    public void inject(ContentRootActivity activity) {
      injectContentRootActivity(activity);
    }
  }

  /**
   * Builder for SimpleDetailsActivity, following the same seed-then-build rule.
   */
  private final class SimpleDetailsActivityBuilderImpl extends SimpleDetailsComponent.SimpleDetailsComponentBase {
    private SimpleDetailsActivity activity;

    @Override
    public void seedInstance(SimpleDetailsActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public SimpleDetailsComponent build() {
      if (activity == null) {
        throw new IllegalStateException(SimpleDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new SimpleDetailsComponentImpl(this);
    }
  }

  private final class SimpleDetailsComponentImpl implements SimpleDetailsComponent {
    private SimpleDetailsComponentImpl(SimpleDetailsActivityBuilderImpl builder) {
    }

    /**
     * Sets the fragment dispatchers, then a ShopDetailsPresenter, which is the presenter type this
     * activity receives.
     */
    private SimpleDetailsActivity injectSimpleDetailsActivity(SimpleDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      // A new presenter per injection; its cache source is the cached shared instance.
      PresenterMembersInjector.injectPresenter(instance, new ShopDetailsPresenter(cacheDataSourceProvider.get()));
      return instance;
    }

    @Override
    public void inject(SimpleDetailsActivity activity) {
      injectSimpleDetailsActivity(activity);
    }
  }

  /**
   * Builder for CommunityDetailsActivity; its build() returns the component class below.
   */
  private final class CommunityDetailsActivityBuilderImpl extends CommunityDetailsContract.Builder {
    private CommunityDetailsActivity activity;

    @Override
    public void seedInstance(CommunityDetailsActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public CommunityDetailsContract build() {
      if (activity == null) {
        throw new IllegalStateException(CommunityDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new CommunityDetailsComponentImpl(this);
    }
  }

  private final class CommunityDetailsComponentImpl implements CommunityDetailsContract {
    private CommunityDetailsComponentImpl(CommunityDetailsActivityBuilderImpl builder) {
    }

    /**
     * Same steps as the other details screens: fragment dispatchers, then a new presenter over the
     * shared cache source.
     */
    private CommunityDetailsActivity injectCommunityDetailsActivity(CommunityDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      PresenterMembersInjector.injectPresenter(instance, new CommunityDetailsPresenterImpl(cacheDataSourceProvider.get()));
      return instance;
    }

    @Override
    public void inject(CommunityDetailsActivity activity) {
      injectCommunityDetailsActivity(activity);
    }
  }

  /**
   * Builder for PlaceDetailsActivity, requiring a seeded activity before build().
   */
  private final class PlaceDetailsActivityBuilderImpl extends PlaceDetailsSubcomponent.PlaceDetailsSubcomponentBuilder {
    private PlaceDetailsActivity activity;

    @Override
    public void seedInstance(PlaceDetailsActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public PlaceDetailsSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PlaceDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new PlaceDetailsComponentImpl(this);
    }
  }

  private final class PlaceDetailsComponentImpl implements PlaceDetailsSubcomponent {
    private PlaceDetailsComponentImpl(PlaceDetailsActivityBuilderImpl builder) {
    }

    /**
     * Sets four members in order: the support fragment dispatcher, the empty framework dispatcher,
     * the presenter and a second fragment dispatcher.
     */
    private PlaceDetailsActivity injectPlaceDetailsActivity(PlaceDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      // New PlacePresenterImpl per injection over the shared cache source.
      PresenterMembersInjector.injectPresenter(instance, new PlacePresenterImpl(cacheDataSourceProvider.get()));
      // This second fragment map comes from a separate call with the same five entries. It is set
      // through the place screen's own members injector, in addition to the one set through
      // DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector above.
      PlaceDetailsMembersInjector.injectFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      return instance;
    }

    @Override
    public void inject(PlaceDetailsActivity activity) {
      injectPlaceDetailsActivity(activity);
    }
  }

  /**
   * Builder for MaterialsListingActivity; the seeded activity is later used to make the list
   * adapter.
   */
  private final class MaterialsListingActivityBuilderImpl extends MaterialsListingComponent.Base {
    private MaterialsListingActivity activity;

    @Override
    public void seedInstance(MaterialsListingActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public MaterialsListingComponent build() {
      if (activity == null) {
        throw new IllegalStateException(MaterialsListingActivity.class.getCanonicalName() + " must be set");
      }
      return new MaterialsListingComponentImpl(this);
    }
  }

  /**
   * Keeps the seeded activity so the MaterialsAdapter can be built from it.
   */
  private final class MaterialsListingComponentImpl implements MaterialsListingComponent {
    private MaterialsListingActivity activity;

    private MaterialsListingComponentImpl(MaterialsListingActivityBuilderImpl builder) {

      initialize(builder);

    }

    private void initialize(final MaterialsListingActivityBuilderImpl builder) {
      // Copies the non-null activity that build() verified.
      this.activity = builder.activity;
    }

    /**
     * Sets the fragment dispatchers, then a presenter and an adapter, both created fresh on each
     * injection.
     */
    private MaterialsListingActivity injectMaterialsListingActivity(MaterialsListingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      // The presenter and its CachedMaterialRepository are separate new objects, yet both receive
      // the one cached CacheDataSource, so they read and write the same cache.
      PresenterMembersInjector.injectPresenter(instance, new MaterialsListingPresenter(cacheDataSourceProvider.get(), new CachedMaterialRepository(cacheDataSourceProvider.get())));
      // The adapter gets the activity stored at seeding.
      MaterialsListingMembersInjector.injectAdapter(instance, new MaterialsAdapter(activity));
      return instance;
    }

    @Override
    public void inject(MaterialsListingActivity activity) {
      injectMaterialsListingActivity(activity);
    }
  }

  /**
   * Builder for MaterialsDetailsActivity with the same seeding requirement.
   */
  private final class MaterialsDetailsActivityBuilderImpl extends MaterialsDetailsSubcomponentBuilder {
    private MaterialsDetailsActivity activity;

    @Override
    public void seedInstance(MaterialsDetailsActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public MaterialsDetailsSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MaterialsDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new MaterialsDetailsComponentImpl(this);
    }
  }

  private final class MaterialsDetailsComponentImpl implements MaterialsDetailsSubcomponent {
    private MaterialsDetailsComponentImpl(MaterialsDetailsActivityBuilderImpl builder) {
    }

    /**
     * Only the two fragment dispatchers are set; this screen receives no presenter or adapter from
     * the component.
     */
    private MaterialsDetailsActivity injectMaterialsDetailsActivity(MaterialsDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      return instance;
    }

    @Override
    public void inject(MaterialsDetailsActivity activity) {
      injectMaterialsDetailsActivity(activity);
    }
  }

  /**
   * Builder for PrivacyPolicyActivity; build() refuses to run until an activity is seeded.
   */
  private final class PrivacyPolicyActivityBuilderImpl extends PrivacyPolicySubcomponentBuilder {
    private PrivacyPolicyActivity activity;

    @Override
    public void seedInstance(PrivacyPolicyActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public PrivacyPolicySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PrivacyPolicyActivity.class.getCanonicalName() + " must be set");
      }
      return new PrivacyPolicyComponentImpl(this);
    }
  }

  private final class PrivacyPolicyComponentImpl implements PrivacyPolicySubcomponent {
    private PrivacyPolicyComponentImpl(PrivacyPolicyActivityBuilderImpl builder) {
    }

    /**
     * As with materials details, only fragment dispatchers are injected.
     */
    private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      return instance;
    }

    @Override
    public void inject(PrivacyPolicyActivity activity) {
      injectPrivacyPolicyActivity(activity);
    }
  }

  /**
   * The helper is never set from outside this builder, so each build() call creates a new
   * FragmentHelper. The fragment itself is still required.
   */
  private final class BrowseComponentBuilderImpl extends BrowseComponent.Builder {
    /**
     * Filled only by build() when still null; the component copies it and calls it for the
     * adapter's context.
     */
    private FragmentHelper helper;

    private BrowseFragment fragment;

    @Override
    public void seedInstance(BrowseFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public BrowseComponent build() {
      // The helper check comes before the fragment check, so a missing fragment still throws
      // IllegalStateException after a helper was created.
      if (helper == null) {
        this.helper = new FragmentHelper();
      }
      if (fragment == null) {
        throw new IllegalStateException(BrowseFragment.class.getCanonicalName() + " must be set");
      }
      return new BrowseComponentImpl(this);
    }
  }

  /**
   * Keeps the fragment and helper so the adapter's context can be resolved at injection time.
   */
  private final class BrowseComponentImpl implements BrowseComponent {
    private BrowseFragment fragment;

    private FragmentHelper helper;

    private BrowseComponentImpl(BrowseComponentBuilderImpl builder) {

      initialize(builder);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BrowseComponentBuilderImpl builder) {
      this.fragment = builder.fragment;
      // Takes the helper that build() guaranteed to be non-null.
      this.helper = builder.helper;
    }

    /**
     * Fragments get a single map through DaggerFragment_MembersInjector.injectChildFragmentInjector. Activities, by contrast, also receive an empty
     * map through a second call.
     */
    private BrowseFragment injectBrowseFragment(BrowseFragment instance) {
      // A fragment receives only a child fragment map, with the same five entries as the activity
      // maps, so nested fragments of those classes can be injected.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      // New BrowsePresenter and new StoryRepositoryImpl on each injection; both receive the single
      // cached CacheDataSource.
      ViewMembersInjector.injectPresenter(instance, new BrowsePresenter(cacheDataSourceProvider.get(), new StoryRepositoryImpl(cacheDataSourceProvider.get())));
      // The context comes from helper.requireContext with the seeded fragment. If it returns null,
      // checkNotNull throws NullPointerException with the given message and no adapter is set.
      RootContentMembersInjector.injectAdapter(instance, new ContentAdapter(Preconditions.checkNotNull(helper.requireContext(fragment), "Cannot return null from a non-@Nullable @Provides method")));
      return instance;
    }

    @Override
    public void inject(BrowseFragment fragment) {
      injectBrowseFragment(fragment);
    }
  }

  /**
   * Builder for MapDetailsFragment; it has no helper, only the required fragment.
   */
  private final class MapDetailsFragmentBuilderImpl extends MapDetailsContract.Builder {
    private MapDetailsFragment fragment;

    @Override
    public void seedInstance(MapDetailsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public MapDetailsContract build() {
      if (fragment == null) {
        throw new IllegalStateException(MapDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new MapDetailsContractImpl(this);
    }
  }

  private final class MapDetailsContractImpl implements MapDetailsContract {
    private MapDetailsContractImpl(MapDetailsFragmentBuilderImpl builder) {
    }

    /**
     * Sets the child fragment dispatcher and a presenter; nothing here uses the shared cache.
     */
    private MapDetailsFragment injectMapDetailsFragment(MapDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      // DetailsPresenterImpl takes no arguments, so it holds none of the component's shared
      // objects.
      ViewMembersInjector.injectPresenter(instance, new DetailsPresenterImpl());
      return instance;
    }

    @Override
    public void inject(MapDetailsFragment fragment) {
      injectMapDetailsFragment(fragment);
    }
  }

  /**
   * Like the browse builder, build() creates its own FragmentHelper when none is set, then requires
   * the fragment.
   */
  private final class GalleryFragmentBuilderImpl extends GalleryContract.Builder {
    /**
     * Created in build() when null and copied into the component, where it supplies the child
     * fragment manager.
     */
    private FragmentHelper helper;

    private GalleryFragment fragment;

    @Override
    public void seedInstance(GalleryFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public GalleryContract build() {
      // As in the browse builder, this runs before the fragment check, so a failed build may
      // already have created a helper.
      if (helper == null) {
        this.helper = new FragmentHelper();
      }
      if (fragment == null) {
        throw new IllegalStateException(GalleryFragment.class.getCanonicalName() + " must be set");
      }
      return new GalleryContractImpl(this);
    }
  }

  /**
   * Stores the fragment and helper so the pager adapter can be created at injection.
   */
  private final class GalleryContractImpl implements GalleryContract {
    private GalleryFragment fragment;

    private FragmentHelper helper;

    private GalleryContractImpl(GalleryFragmentBuilderImpl builder) {

      initialize(builder);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GalleryFragmentBuilderImpl builder) {
      this.fragment = builder.fragment;
      this.helper = builder.helper;
    }

    /**
     * Sets the child fragment dispatcher, then the pager adapter; this fragment gets no presenter
     * from the component.
     */
    private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      // The pager adapter is built on helper.getChildFragmentManager(fragment). A null result
      // makes checkNotNull throw NullPointerException with the stated message.
      ContentMembersInjector.injectAdapter(instance, new GalleryPagerAdapter(Preconditions.checkNotNull(helper.getChildFragmentManager(fragment), "Cannot return null from a non-@Nullable @Provides method")));
      return instance;
    }

    @Override
    public void inject(GalleryFragment fragment) {
      injectGalleryFragment(fragment);
    }
  }

  /**
   * Builder for MapFragment; only the fragment is required.
   */
  private final class MapScreenBuilderImpl extends MapScreen.Base {
    private MapFragment fragment;

    @Override
    public void seedInstance(MapFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public MapScreen build() {
      if (fragment == null) {
        throw new IllegalStateException(MapFragment.class.getCanonicalName() + " must be set");
      }
      return new MapScreenImpl(this);
    }
  }

  private final class MapScreenImpl implements MapScreen {
    private MapScreenImpl(MapScreenBuilderImpl builder) {
    }

    /**
     * Child fragment dispatcher first, then a presenter built over a new story repository.
     */
    private MapFragment injectMapFragment(MapFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      // ContentRootPresenter and StoryRepositoryImpl are new per injection; both hold the shared
      // cached CacheDataSource.
      ViewMembersInjector.injectPresenter(instance, new ContentRootPresenter(cacheDataSourceProvider.get(), new StoryRepositoryImpl(cacheDataSourceProvider.get())));
      return instance;
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }
  }

  /**
   * Builder for GalleryItemFragment, requiring the fragment before build().
   */
  private final class ContentSubcomponentBuilderImpl extends ContentSubcomponentBuilder {
    private GalleryItemFragment fragment;

    @Override
    public void seedInstance(GalleryItemFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ContentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(GalleryItemFragment.class.getCanonicalName() + " must be set");
      }
      return new ContentSubcomponentImpl(this);
    }
  }

  private final class ContentSubcomponentImpl implements ContentSubcomponent {
    private ContentSubcomponentImpl(ContentSubcomponentBuilderImpl builder) {
    }

    /**
     * Sets only the child fragment dispatcher; this fragment receives no presenter or adapter.
     */
    private GalleryItemFragment injectGalleryItemFragment(GalleryItemFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5).put(BrowseFragment.class, (Provider) rootFragmentProvider).put(MapDetailsFragment.class, (Provider) detailsFragmentProvider).put(GalleryFragment.class, (Provider) contentCallbackProvider).put(MapFragment.class, (Provider) mapScreenProvider).put(GalleryItemFragment.class, (Provider) contentFragmentProvider).build()));
      return instance;
    }

    @Override
    public void inject(GalleryItemFragment fragment) {
      injectGalleryItemFragment(fragment);
    }
  }

  /**
   * Collects the inputs for the root component; only the application is required from callers.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    /**
     * Assigned only inside build(), so each built component gets a new NetworkModule.
     */
    private NetworkModule networkModule;

    @Override
    public ApplicationComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // The default module is made before the application check, so it exists even when build()
      // then throws.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Reached only when application(...) was never called, because setApplication rejects null
      // with NullPointerException.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Stores the application after the null check and returns this builder so calls can be
     * chained.
     */
    public Builder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
