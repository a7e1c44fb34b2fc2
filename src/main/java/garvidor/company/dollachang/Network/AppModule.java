/*
 * Dagger module that stores the Application given to its constructor and exposes it unchanged as a
 * singleton Application binding.
 */
package garvidor.company.dollachang.Network;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    public Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application getApplication() {
        return application;
    }

}
