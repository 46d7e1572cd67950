/*
 * Declares a base Xtext declarative validator whose getEPackages override tells the framework
 * which EMF packages its checks cover, looked up by namespace URI in the global registry.
 */
package org.eclipse.lsat.setting.teditor.validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.validation.AbstractDeclarativeValidator;

public abstract class AbstractSettingValidator extends AbstractDeclarativeValidator {
    
     /**
      * Builds a new list on each call, in the order added; a URI with no registered package yields
      * a null entry, because the registry returns null when the lookup finds nothing.
      */
     protected List<EPackage> getEPackages() {
        final List<EPackage> result = new ArrayList<EPackage>();
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/setting"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/common"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/timing"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/expressions"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/mathfunctions"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/trigonometry"));
        result.add(EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/lsat/distributions"));
        return result;
    }

}
