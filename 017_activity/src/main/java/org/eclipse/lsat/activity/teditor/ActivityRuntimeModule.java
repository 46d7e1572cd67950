package org.eclipse.lsat.activity.teditor;

import org.eclipse.xtext.scoping.IGlobalScopeProvider;
import org.eclipse.xtext.scoping.impl.ImportUriGlobalScopeProvider;

/**
 * Components of the activity language; the files an activity file imports are the ones it sees.
 */
public class ActivityRuntimeModule extends AbstractActivityRuntimeModule {
    @Override
    public Class<? extends IGlobalScopeProvider> bindIGlobalScopeProvider() {
        return ImportUriGlobalScopeProvider.class;
    }
}
