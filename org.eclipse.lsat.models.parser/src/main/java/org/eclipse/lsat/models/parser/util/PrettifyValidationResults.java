/*
 * Rewrites validation issue messages so that EMF default object strings of the form type@hash{uri}
 * become readable labels. prettify walks every map entry and rebuilds its ValidationResult,
 * sending each issue through prettifyIssue. Each message is scanned with a regex, and each match
 * is resolved by looking its URI up in the loaded resource set and asking the composed item label
 * provider for text, falling back to a spaced simple type name. Issues whose message changes are
 * wrapped in a dynamic proxy that returns the new text and forwards every other call to the
 * original issue. The label adapter factory lives only for one prettify call.
 */
package org.eclipse.lsat.models.parser.util;

import com.google.inject.Injector;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.AdapterFactoryItemDelegator;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.lsat.models.parser.LSATModelsParser;
import org.eclipse.lsat.models.parser.ValidationResult;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.validation.Issue;

/**
 * Utility for replacing EMF default code names with IItemLabelProvider names
 */
public class PrettifyValidationResults {

    private static final Pattern EMF_REFERENCE_PATTERN = Pattern
            .compile("([\\w$.]+)@[0-9a-fA-F]+\\{([^}]+)\\}");

    public final Injector injector;
    public final XtextResourceSet resourceSet;

    public PrettifyValidationResults(LSATModelsParser.LoadResult loadResult) {
        this.injector = loadResult.injector;
        this.resourceSet = loadResult.resourceSet;
    }

    /**
     * Replace messages
     *
     * @param result The validation results
     * @return The same map parsed in, with updated issues
     */
    public Map<EObject, ValidationResult> prettify(Map<EObject, ValidationResult> result) {
        // The factory is built from the global descriptor registry and disposed in the finally
        // block, so its adapters are released even when a lookup throws.
        ComposedAdapterFactory labelFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
        AdapterFactoryItemDelegator labelProvider = new AdapterFactoryItemDelegator(labelFactory);
        try {
            for (Map.Entry<EObject, ValidationResult> entry : result.entrySet()) {
                ValidationResult validationResult = entry.getValue();
                List<Issue> prettyIssues = validationResult.getIssues().stream()
                        .map(issue -> prettifyIssue(issue, labelProvider))
                        .toList();
                // The caller's map is changed in place through setValue and the same instance is
                // returned; keys are untouched.
                entry.setValue(new ValidationResult(validationResult.getModel(), prettyIssues));
            }
            return result;
        } finally {
            labelFactory.dispose();
        }
    }

    private Issue prettifyIssue(Issue issue, AdapterFactoryItemDelegator labelProvider) {
        String prettyMessage = prettifyMessage(issue.getMessage(), labelProvider);
        // An unchanged message keeps the original issue, so a proxy is only created when text
        // really differs.
        if (Objects.equals(prettyMessage, issue.getMessage())) {
            return issue;
        }
        return withOverriddenMessage(issue, prettyMessage);
    }

    private String prettifyMessage(String message, AdapterFactoryItemDelegator labelProvider) {
        if (message == null || message.isBlank()) {
            return message;
        }

        Matcher matcher = EMF_REFERENCE_PATTERN.matcher(message);
        StringBuffer out = new StringBuffer();
        boolean changed = false;

        while (matcher.find()) {
            String modelType = matcher.group(1);
            String uri = matcher.group(2);
            String pretty = resolvePrettyLabel(modelType, uri, labelProvider);
            String source = matcher.group(0);
            if (!Objects.equals(pretty, source)) {
                changed = true;
            }
            // quoteReplacement stops '$' or '\' in labels or nested class names from being read as
            // group references.
            matcher.appendReplacement(out, Matcher.quoteReplacement(pretty));
        }

        matcher.appendTail(out);
        // If every match resolved to its own source text, the original string instance is
        // returned.
        return changed ? out.toString() : message;
    }

    private String resolvePrettyLabel(String modelType, String uriText, AdapterFactoryItemDelegator labelProvider) {
        String label = resolvePrettyLabelFromUri(uriText, labelProvider);
        if (label != null && !label.isBlank()) {
            return label;
        }
        return toDisplayName(modelType);
    }

    private String resolvePrettyLabelFromUri(String uriText, AdapterFactoryItemDelegator labelProvider) {
        try {
            // The true flag makes createURI split off the part after '#' as the fragment used to
            // find the object.
            URI uri = URI.createURI(uriText, true);
            // Passing false means only resources already loaded in the set are searched; nothing
            // new is loaded.
            EObject object = resourceSet.getEObject(uri, false);
            if (object == null) {
                return null;
            }

            return labelProvider.getText(object);
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    private String toDisplayName(String typeName) {
        String simpleName = typeName;
        int packageSeparator = simpleName.lastIndexOf('.');
        if (packageSeparator >= 0) {
            simpleName = simpleName.substring(packageSeparator + 1);
        }
        // For "x.MoveEventImpl": the package is cut to "MoveEventImpl", the trailing Impl removed
        // to "MoveEvent", and a space inserted before each capital that follows a lowercase letter
        // or digit, giving "Move Event".
        simpleName = simpleName.replaceFirst("Impl$", "");
        return simpleName.replaceAll("([a-z0-9])([A-Z])", "$1 $2");
    }

    private static Issue withOverriddenMessage(Issue issue, String message) {
        return (Issue) Proxy.newProxyInstance(
                Issue.class.getClassLoader(),
                new Class<?>[] { Issue.class },
                (proxy, method, args) -> {
                    // Only the no-argument getMessage is overridden; any overload still reaches
                    // the wrapped issue.
                    if (method.getName().equals("getMessage") && method.getParameterCount() == 0) {
                        return message;
                    }
                    // equals, hashCode and toString are answered by the wrapped issue, so the
                    // proxy hashes and prints like the original.
                    if (method.getDeclaringClass() == Object.class) {
                        return switch (method.getName()) {
                            case "equals" -> issue.equals(args[0]);
                            case "hashCode" -> issue.hashCode();
                            case "toString" -> issue.toString();
                            default -> method.invoke(issue, args);
                        };
                    }
                    try {
                        return method.invoke(issue, args);
                    } catch (InvocationTargetException e) {
                        // Unwrapping InvocationTargetException rethrows the wrapped issue's own
                        // exception to the caller.
                        throw e.getCause();
                    }
                });
    }
}
