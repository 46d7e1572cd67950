package org.eclipse.lsat.activity.teditor;

import org.eclipse.lsat.machine.teditor.formatting2.KeywordFormatter;
import org.eclipse.xtext.formatting2.IFormatter2;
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

    public Class<? extends IFormatter2> bindIFormatter2() {
        return KeywordFormatter.class;
    }
}
