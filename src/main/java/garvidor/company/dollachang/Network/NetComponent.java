package garvidor.company.dollachang.Network;

import javax.inject.Singleton;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * App-wide network component. ApplicationComponent depends on it and reads only retrofit().
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface NetComponent {

    Retrofit retrofit();

}
