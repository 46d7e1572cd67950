package org.eclipse.lsat.timinganalysisconfig;

import org.eclipse.lsat.machine.teditor.formatting2.KeywordFormatter;
import org.eclipse.xtext.formatting2.IFormatter2;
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

    public Class<? extends IFormatter2> bindIFormatter2() {
        return KeywordFormatter.class;
    }
}
