/*
 * Dagger module that builds the RetrofitApiInterface implementation from the injected Retrofit via
 * create; RetrofitScope keeps one per component.
 */
package garvidor.company.dollachang.Network;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class ApplicationModule {
    @Provides
    @RetrofitScope
    public RetrofitApiInterface providesGitHubInterface(Retrofit retrofit) {
        return retrofit.create(RetrofitApiInterface.class);
    }

}
