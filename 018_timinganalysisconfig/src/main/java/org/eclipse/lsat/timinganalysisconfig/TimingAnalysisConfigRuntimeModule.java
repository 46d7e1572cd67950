package org.eclipse.lsat.timinganalysisconfig;

import org.eclipse.xtext.scoping.IGlobalScopeProvider;
import org.eclipse.xtext.scoping.impl.ImportUriGlobalScopeProvider;

/**
 * Components of the timing analysis configuration language; the setting files an override imports are the ones it
 * sees.
 */
public class TimingAnalysisConfigRuntimeModule extends AbstractTimingAnalysisConfigRuntimeModule {
    @Override
    public Class<? extends IGlobalScopeProvider> bindIGlobalScopeProvider() {
        return ImportUriGlobalScopeProvider.class;
    }
}
