/*
 * Wires application-wide dependencies: the constructor wraps one ServiceProvider per index into
 * the ValueProvider fields, and the factory methods build new repositories, sources and use cases
 * on every call. They combine those providers with DataStores taken from the application context.
 * The factory methods call each other, with configSessionRepository feeding aiConfigSource,
 * authSessionManager, requestQuotaRefresher, eventRepository and taggedAdapter, and
 * assistantRepository fanning out to assistanceRepository, configProvider and aiConfigSource. The
 * only state these methods read from the component is the provider fields and the module's
 * context, so callers never share the objects a factory method returns.
 */
package app.di;

import android.content.Context;

import api.Interpreter;

import aiconfig.LocalAiConfigSerializer;

import support.LocalConfigRepository;

import dispatch.EventDispatcher;

import providers.ValueProvider;
import providers.ProviderFactory;

import app.coroutine.state.LocalAssistanceRepository;

import io.ktor.client.HttpClient;

import app.subscription.store.SubscriptionStateSerializer;
import app.subscription.store.SubscriptionStateSerializerKt;

import shared.PreferenceStore;
import shared.CompositeSource;
import shared.ModeAdapter;

import app.flow.state.ConfigRemoteDataSource;

import errors.ErrorMapper;

import app.assistance.usecase.AssistanceStatesLoader;

import subscription.quota.RequestQuotaRefresher;

import configuration.ConfigProvider;

import auth.AuthSessionManager;

import api.ApiUrls;

import app.user.local.UserLocalSerializer;

import session.UserSessionRepository;

import ai2.AiConfigFetcher;
import ai2.AiRepositoryHolder;

import assistant.AssistantRepository;

import app.bridge.TaggedAdapter;

import configdata.ConfigLocalSerializer;

import androidx.datastore.core.DataStore;

import anim.AnimationSpecs;

import app.config.ConfigSync;

import assistance.local.state.LocalAssistanceStateSerializer;

import adapters.ChainedSource;

import binding.SessionBinding;

import events.EventRepository;

import holders.ConfigHolder;

import modules.ContextModule;

import settings.AppOptions;

public final class ApplicationComponent implements receivers.ReceiverInjector, services.ServiceInjector, workers.WorkerInjector, app.hilt.ViewModelEntryPoint, dagger.hilt.internal.GeneratedComponent, ComponentInterface, di.AppComponent, entrypoint.AppEntryPoint {
    /**
     * Supplies the application Context that each DataStore-backed factory method reads and
     * null-checks before opening a store.
     */
    public final ContextModule applicationModule;
    public final ApplicationComponent self = this;
    public final PreferenceStore preferences;
    /**
     * Each provider field wraps a ServiceProvider built with this component and an index, and the
     * index rather than the field name decides what that provider returns.
     */
    public final ValueProvider settingsProvider;
    public final ValueProvider clockProvider;
    public final ValueProvider clientProvider;
    public final ValueProvider pushTokenManagerProvider;
    public final ValueProvider networkProvider;
    public final ValueProvider exportProvider;
    public final ValueProvider encryptionProvider;
    public final ValueProvider audioRecordingSessionProvider;
    public final ValueProvider assistantStateManagerProvider;
    public final ValueProvider analyticsEventProvider;
    public final ValueProvider assistantViewModelProvider;
    public final ValueProvider loggerProvider;
    public final ValueProvider paymentLauncherProvider;
    public final ValueProvider appStorePaymentProvider;
    public final ValueProvider bankPortalPaymentProvider;
    public final ValueProvider analyticsProvider;
    public final ValueProvider verifyPaymentProvider;
    public final ValueProvider workerProvider;
    public final ValueProvider provider18;

    public ApplicationComponent(ContextModule applicationModule, ErrorMapper primaryErrorMapper, ErrorMapper secondaryErrorMapper, AppOptions options, com.bumptech.glide.c_2 glide, PreferenceStore defaultPreferences, PreferenceStore preferences) {
        this.applicationModule = applicationModule;
        this.preferences = preferences;
        // Indexes 0 to 18 each appear exactly once across these nineteen providers, but field
        // order does not follow index order: for example, clientProvider gets 2 and
        // pushTokenManagerProvider gets 0, so keep the index when moving a line.
        this.settingsProvider = ProviderFactory.create(new ServiceProvider(this, 1));
        this.clockProvider = ProviderFactory.create(new ServiceProvider(this, 3));
        this.clientProvider = ProviderFactory.create(new ServiceProvider(this, 2));
        this.pushTokenManagerProvider = ProviderFactory.create(new ServiceProvider(this, 0));
        this.networkProvider = ProviderFactory.create(new ServiceProvider(this, 5));
        this.exportProvider = ProviderFactory.create(new ServiceProvider(this, 4));
        this.encryptionProvider = ProviderFactory.create(new ServiceProvider(this, 6));
        this.audioRecordingSessionProvider = ProviderFactory.create(new ServiceProvider(this, 8));
        this.assistantStateManagerProvider = ProviderFactory.create(new ServiceProvider(this, 10));
        this.analyticsEventProvider = ProviderFactory.create(new ServiceProvider(this, 11));
        this.assistantViewModelProvider = ProviderFactory.create(new ServiceProvider(this, 9));
        this.loggerProvider = ProviderFactory.create(new ServiceProvider(this, 7));
        this.paymentLauncherProvider = ProviderFactory.create(new ServiceProvider(this, 14));
        this.appStorePaymentProvider = ProviderFactory.create(new ServiceProvider(this, 13));
        this.bankPortalPaymentProvider = ProviderFactory.create(new ServiceProvider(this, 15));
        this.analyticsProvider = ProviderFactory.create(new ServiceProvider(this, 12));
        this.verifyPaymentProvider = ProviderFactory.create(new ServiceProvider(this, 17));
        this.workerProvider = ProviderFactory.create(new ServiceProvider(this, 16));
        this.provider18 = ProviderFactory.create(new ServiceProvider(this, 18));
    }

    /**
     * Hands out the same provider instance the factory methods below draw their HttpClient from.
     */
    @Override // di.AppComponent
    public final ValueProvider getClientProvider() {
        return this.clientProvider;
    }

    /**
     * Builds two layers: an inner CompositeSource over the shared HttpClient and a
     * LocalConfigRepository backed by the config store, then an outer CompositeSource with
     * argument 3 that pairs it with a repository over the AI-config DataStore.
     */
    public final CompositeSource aiConfigSource() {
        HttpClient client = (HttpClient) this.clientProvider.get();
        UserSessionRepository userSessionRepository = configSessionRepository();
        LocalConfigRepository localConfigRepository = new LocalConfigRepository(userSessionRepository);
        CompositeSource configStore = new CompositeSource(client, localConfigRepository);
        Context context = this.applicationModule.context;
        // Null-checks the context before it is handed to the DataStore accessor.
        AnimationSpecs.checkNotNull(context);
        // Null-checks the serializer instance before its data store delegate is read.
        LocalAiConfigSerializer.INSTANCE.getClass();
        DataStore dataStore = LocalAiConfigSerializer.INSTANCE.getAiConfigLocalDataStore(context);
        LocalAssistanceRepository localAssistanceRepository = new LocalAssistanceRepository(dataStore);
        // Every call builds new repository and source objects, so assistantRepository's two calls
        // yield two independent sources.
        return new CompositeSource(3, configStore, localAssistanceRepository);
    }

    /**
     * Pairs a remote config source, built with the shared client and an ErrorMapper with argument
     * 22, with the local assistance-state repository. BaseApplication.onCreate calls this once to
     * build the adapter for DownloadHelper.
     */
    public final AssistanceStatesLoader assistanceStatesLoader() {
        return new AssistanceStatesLoader(new ConfigRemoteDataSource((HttpClient) this.clientProvider.get(), new ErrorMapper(22)), assistanceRepository());
    }

    /**
     * Uses two different DataStores: the config store, through SessionBinding, feeds the HTTP-side
     * source, while the user store backs the session state passed as the second argument.
     */
    public final AuthSessionManager authSessionManager() {
        return new AuthSessionManager(new CompositeSource((HttpClient) this.clientProvider.get(), new SessionBinding(configSessionRepository(), 8)), userSessionRepository());
    }

    /**
     * Unlike assistanceStatesLoader, this builds ConfigRemoteDataSource from the client alone,
     * with no ErrorMapper argument.
     */
    public final ConfigSync configSync() {
        return new ConfigSync(new ConfigRemoteDataSource((HttpClient) this.clientProvider.get()), configSessionRepository());
    }

    /**
     * Wraps the user-session repository with argument 1. assistantRepository builds its second
     * ConfigProvider around a ChainedSource with argument 4 instead.
     */
    public final ConfigProvider configProvider() {
        UserSessionRepository userSessionRepository = userSessionRepository();
        return new ConfigProvider(userSessionRepository, 1);
    }

    /**
     * Backed by the user DataStore. configSessionRepository builds the same repository class over
     * the config DataStore and differs only in store and type parameter.
     */
    public final UserSessionRepository<app.calratra.android.data.user.model.LocalUserDTO> userSessionRepository() {
        Context context = this.applicationModule.context;
        AnimationSpecs.checkNotNull(context);
        UserLocalSerializer.INSTANCE.getClass();
        DataStore dataStore = UserLocalSerializer.INSTANCE.getUserLocalDataStore(context);
        return new UserSessionRepository(dataStore);
    }

    /**
     * Backed by the assistance-state DataStore. requestQuotaRefresher reuses the
     * LocalAssistanceRepository class over the subscription-state store instead.
     */
    public final LocalAssistanceRepository assistanceRepository() {
        Context context = this.applicationModule.context;
        AnimationSpecs.checkNotNull(context);
        LocalAssistanceStateSerializer.INSTANCE.getClass();
        DataStore dataStore = LocalAssistanceStateSerializer.INSTANCE.getAssistanceStateLocalDataStore(context);
        return new LocalAssistanceRepository(dataStore);
    }

    /**
     * Builds six constructor arguments, each from its own fresh chain: three assistance
     * repositories, two AI config sources (each opening its own config session repository) and one
     * config provider. No object is shared between the arguments.
     */
    public final AssistantRepository assistantRepository() {
        LocalAssistanceRepository assistanceA = assistanceRepository();
        ChainedSource assistanceB = new ChainedSource(assistanceA, 1);
        ModeAdapter streamA = new ModeAdapter(assistanceB, 7);
        LocalAssistanceRepository assistanceC = assistanceRepository();
        ChainedSource assistanceD = new ChainedSource(assistanceC, 1);
        // assistanceE stacks two ChainedSource layers, with arguments 1 then 29, over its own
        // repository, while assistanceB and assistanceG each have a single layer with argument 1.
        ChainedSource assistanceE = new ChainedSource(assistanceD, 29);
        ConfigProvider configProviderA = configProvider();
        ConfigHolder configHolder = new ConfigHolder(configProviderA, 0);
        CompositeSource storeA = aiConfigSource();
        AiConfigFetcher fetcher = new AiConfigFetcher(storeA, 0);
        CompositeSource storeB = aiConfigSource();
        AiRepositoryHolder holder = new AiRepositoryHolder(storeB, 0);
        LocalAssistanceRepository assistanceF = assistanceRepository();
        ChainedSource assistanceG = new ChainedSource(assistanceF, 1);
        ConfigProvider configProviderB = new ConfigProvider(assistanceG, 4);
        return new AssistantRepository(streamA, assistanceE, configHolder, fetcher, holder, configProviderB);
    }

    /**
     * The dispatcher sends over the shared client using URLs derived from the config store, while
     * the repository keeps its state in the user store.
     */
    public final EventRepository eventRepository() {
        return new EventRepository(new EventDispatcher((HttpClient) this.clientProvider.get(), new ApiUrls(configSessionRepository())), userSessionRepository());
    }

    public final TaggedAdapter taggedAdapter() {
        // The trailing byte argument selects a different CompositeSource constructor from the
        // two-argument one used in aiConfigSource and authSessionManager.
        return new TaggedAdapter(new CompositeSource((HttpClient) this.clientProvider.get(), new ApiUrls(configSessionRepository()), (byte) 0), 22);
    }

    /**
     * Combines an Interpreter over the client and the config store (wrapped in a ModeAdapter with
     * argument 1) with a LocalAssistanceRepository built over the subscription-state DataStore
     * rather than the assistance-state one.
     */
    public final RequestQuotaRefresher requestQuotaRefresher() {
        HttpClient client = (HttpClient) this.clientProvider.get();
        UserSessionRepository userSessionRepository = configSessionRepository();
        ModeAdapter streamRepo = new ModeAdapter(userSessionRepository, 1);
        Interpreter interpreter = new Interpreter(client, streamRepo);
        Context context = this.applicationModule.context;
        AnimationSpecs.checkNotNull(context);
        // This DataStore comes from a top-level accessor on the Kt class rather than from the
        // serializer instance, but the getClass call still null-checks INSTANCE first.
        SubscriptionStateSerializer.INSTANCE.getClass();
        DataStore dataStore = SubscriptionStateSerializerKt.getSubscriptionStateLocalDataStore(context);
        LocalAssistanceRepository assistanceRepository = new LocalAssistanceRepository(dataStore);
        return new RequestQuotaRefresher(interpreter, assistanceRepository);
    }

    /**
     * Called by most factory methods here, and each call wraps the config DataStore in a new
     * repository object.
     */
    public final UserSessionRepository<app.calratra.android.data.config.local.model.LocalConfigDTO> configSessionRepository() {
        Context context = this.applicationModule.context;
        AnimationSpecs.checkNotNull(context);
        ConfigLocalSerializer.INSTANCE.getClass();
        DataStore dataStore = ConfigLocalSerializer.INSTANCE.getConfigLocalDataStore(context);
        return new UserSessionRepository(dataStore);
    }
}
