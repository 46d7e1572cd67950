/*
 * Routes the dispatching and setting references of a configuration to a file-path scope tied to
 * the configuration's own resource. Every other reference keeps the inherited scoping.
 */
package org.eclipse.lsat.timinganalysisconfig.scoping;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigPackage;
import org.eclipse.xtext.scoping.IScope;

/**
 * Scopes of a timing analysis configuration: the dispatching and setting files are named by their path.
 */
public class TimingAnalysisConfigScopeProvider extends AbstractTimingAnalysisConfigScopeProvider {
    @Override
    public IScope getScope(EObject context, EReference reference) {
        if (reference == TimingAnalysisConfigPackage.Literals.TIMING_ANALYSIS_CONFIG__DISPATCHING
                || reference == TimingAnalysisConfigPackage.Literals.TIMING_ANALYSIS_CONFIG__SETTING) {
            // The reference type is the class that the target file's root must be an instance of
            // for the link to resolve.
            return new FileReferenceScope(context.eResource(), reference.getEReferenceType());
        }
        return super.getScope(context, reference);
    }
}
