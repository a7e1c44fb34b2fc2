package garvidor.company.dollachang.Network;

import javax.inject.Scope;

// Scope annotation for reference Retrofit and its dependencies scope explicitly

@Scope
public @interface RetrofitScope {
}
