package org.eclipse.lsat.machine.teditor.formatting2;

import com.google.inject.Inject;

import common.Import;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xtext.AbstractElement;
import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.CrossReference;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.formatting2.AbstractFormatter2;
import org.eclipse.xtext.formatting2.IFormattableDocument;
import org.eclipse.xtext.formatting2.IHiddenRegionFormatter;
import org.eclipse.xtext.formatting2.regionaccess.IEObjectRegion;
import org.eclipse.xtext.formatting2.regionaccess.ISemanticRegion;
import org.eclipse.xtext.resource.XtextResource;

/**
 * The layout of every LSAT language, driven by the keywords of its grammar: one import a line, a blank line between
 * top-level elements, each entry of a <code>{ ... }</code> block on a line of its own with the content of the block
 * indented by one tab, no space around the <code>.</code> of a qualified name, after <code>(</code> or <code>[</code>,
 * or before <code>)</code>, <code>]</code> or <code>,</code>. All other whitespace stays as the text has it, or is one
 * space.
 * <p>
 * An entry is what the grammar writes between the <code>{</code> and <code>}</code> of a rule: a keyword with what
 * follows it, or an element of a list. A block that holds just one element (<code>Axis X { ... }</code>,
 * <code>override { ... }</code>) has the elements of that element's rule as its entries, and the entry rule of the
 * grammar has its elements as the top-level elements.
 */
public class KeywordFormatter extends AbstractFormatter2 {
    @Inject
    private IGrammarAccess grammarAccess;

    /** The grammar elements whose token starts an entry. */
    private final Set<EObject> entryTokens = new HashSet<>();

    /** The features whose objects are entries. */
    private final Set<EStructuralFeature> entryFeatures = new HashSet<>();

    @Override
    public void format(Object object, IFormattableDocument document) {
        if (!(object instanceof XtextResource resource) || resource.getContents().isEmpty()) {
            return;
        }
        if (entryFeatures.isEmpty()) {
            collectEntries();
        }
        EObject root = resource.getContents().get(0);
        Deque<ISemanticRegion> blocks = new ArrayDeque<>();
        ISemanticRegion previous = null;
        for (ISemanticRegion region : getTextRegionAccess().regionForEObject(root).getAllSemanticRegions()) {
            if (previous != null) {
                format(previous, region, entry(region, root) ? blocks.size() : -1, document);
            }
            if ("{".equals(keyword(region))) {
                blocks.push(region);
            } else if ("}".equals(keyword(region)) && !blocks.isEmpty()) {
                document.interior(blocks.pop(), region, IHiddenRegionFormatter::indent);
            }
            previous = region;
        }
        if (previous != null) {
            document.append(previous, IHiddenRegionFormatter::newLine);
        }
    }

    /**
     * @param depth the number of blocks around the entry that <code>region</code> starts, -1 when it starts none
     */
    private void format(ISemanticRegion previous, ISemanticRegion region, int depth, IFormattableDocument document) {
        String before = keyword(previous);
        String after = keyword(region);
        if (depth == 0) {
            boolean imports = previous.getSemanticElement() instanceof Import
                    && region.getSemanticElement() instanceof Import;
            document.prepend(region, it -> it.setNewLines(imports ? 1 : 2));
        } else if (depth > 0 || "{".equals(before) || "}".equals(after)) {
            document.prepend(region, IHiddenRegionFormatter::newLine);
        } else if ("{".equals(after)) {
            document.prepend(region, IHiddenRegionFormatter::oneSpace);
        } else if (".".equals(before) || ".".equals(after) || before.endsWith("(") || before.endsWith("[")
                || after.startsWith(")") || after.startsWith("]") || ",".equals(after)) {
            document.prepend(region, IHiddenRegionFormatter::noSpace);
        }
    }

    /**
     * @return whether <code>region</code> starts an entry: its token does, or it starts an object that is one
     */
    private boolean entry(ISemanticRegion region, EObject root) {
        boolean entry = entryTokens.contains(region.getGrammarElement());
        for (EObject object = region.getSemanticElement(); !entry && object != null && object != root
                && startsAt(object, region); object = object.eContainer()) {
            entry = entryFeatures.contains(object.eContainingFeature());
        }
        return entry;
    }

    private boolean startsAt(EObject object, ISemanticRegion region) {
        IEObjectRegion objectRegion = getTextRegionAccess().regionForEObject(object);
        return objectRegion != null && objectRegion.getPreviousHiddenRegion() == region.getPreviousHiddenRegion();
    }

    private static String keyword(ISemanticRegion region) {
        return region.getGrammarElement() instanceof Keyword ? region.getText() : "";
    }

    private static String keyword(AbstractElement element) {
        return element instanceof Keyword keyword ? keyword.getValue() : "";
    }

    private void collectEntries() {
        List<ParserRule> rules = GrammarUtil.allParserRules(grammarAccess.getGrammar());
        addEntries(rules.getFirst().getAlternatives());
        for (ParserRule rule : rules) {
            for (Group group : EcoreUtil2.eAllOfType(rule, Group.class)) {
                List<AbstractElement> elements = group.getElements();
                Deque<Integer> open = new ArrayDeque<>();
                for (int i = 0; i < elements.size(); i++) {
                    if ("{".equals(keyword(elements.get(i)))) {
                        open.push(i);
                    } else if ("}".equals(keyword(elements.get(i))) && !open.isEmpty()) {
                        addBlock(elements.subList(open.pop() + 1, i));
                    }
                }
            }
        }
    }

    private void addBlock(List<AbstractElement> block) {
        if (block.size() == 1 && block.getFirst() instanceof Assignment assignment
                && assignment.getCardinality() == null && assignment.getTerminal() instanceof RuleCall call
                && call.getRule() instanceof ParserRule called && !GrammarUtil.isDatatypeRule(called)) {
            addEntries(called.getAlternatives());
        }
        addEntries(block);
    }

    private void addEntries(AbstractElement body) {
        addEntries(body instanceof Group group ? group.getElements() : List.of(body));
    }

    /**
     * Adds the start of each entry of <code>elements</code>: an element starts one unless it follows a keyword other
     * than <code>}</code>. Nested blocks are left to {@link #addBlock(List)}.
     */
    private void addEntries(List<AbstractElement> elements) {
        int depth = 0;
        String previous = null;
        for (AbstractElement element : elements) {
            String keyword = keyword(element);
            if (depth == 0 && !"{".equals(keyword) && !(element instanceof Action)
                    && (previous == null || previous.isEmpty() || "}".equals(previous))) {
                addFirst(element);
            }
            depth += "{".equals(keyword) ? 1 : "}".equals(keyword) ? -1 : 0;
            previous = element instanceof Action ? previous : keyword;
        }
    }

    /**
     * Adds what starts <code>element</code>: its first keyword or token, or the feature of its first object.
     */
    private void addFirst(AbstractElement element) {
        switch (element) {
            case Keyword keyword -> entryTokens.add(keyword);
            case RuleCall call -> entryTokens.add(call);
            case CrossReference reference -> {
                entryTokens.add(reference);
                entryTokens.add(reference.getTerminal());
            }
            case Assignment assignment -> {
                if (GrammarUtil.containingRule(assignment).getType().getClassifier() instanceof EClass type
                        && type.getEStructuralFeature(assignment.getFeature()) != null) {
                    entryFeatures.add(type.getEStructuralFeature(assignment.getFeature()));
                }
                addFirst(assignment.getTerminal());
            }
            case Alternatives alternatives -> alternatives.getElements().forEach(this::addFirst);
            case Group group -> {
                for (AbstractElement part : group.getElements()) {
                    if (!(part instanceof Action)) {
                        addFirst(part);
                        if (!GrammarUtil.isOptionalCardinality(part)) {
                            break;
                        }
                    }
                }
            }
            default -> {
            }
        }
    }
}
