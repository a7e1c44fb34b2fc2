package garvidor.company.dollachang.Network;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Written by hand in the shape of Dagger's generated code (the build runs no annotation
 * processor). Each @Singleton binding of NetModule is wrapped in DoubleCheck, so Gson, OkHttpClient
 * and Retrofit are created once, on first use, and shared for the life of this component.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNetComponent implements NetComponent {
  public Provider<Gson> provideGsonProvider;

  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public DaggerNetComponent(NetModule netModuleParam) {

    initialize(netModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final NetModule netModuleParam) {
    this.provideGsonProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        netModuleParam.provideGson(), "Cannot return null from a non-@Nullable @Provides method"));
    this.provideOkHttpClientProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        netModuleParam.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method"));
    // Must come after the two above: it reads them when Retrofit is first built.
    this.provideRetrofitProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        netModuleParam.provideRetrofit(provideGsonProvider.get(), provideOkHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"));
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  // AppModule is required (it has no no-arg constructor) although no NetModule binding uses the
  // Application; NetModule may be omitted.
  public static final class Builder {
    public AppModule appModule;

    public NetModule netModule;

    public Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public NetComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerNetComponent(netModule);
    }
  }
}
