/*
 * Supplies the content-assist hooks for the activity language editor, adding per-feature and
 * per-rule methods on top of the terminal proposals of TerminalsProposalProvider. Xtext's content
 * assist finds these methods reflectively by name: completeRule_Feature for a grammar assignment
 * and complete_Rule for a rule call, so renaming a method silently disconnects it. Each feature
 * hook takes the assignment's terminal and does one of two things. It forwards a rule call to
 * completeRuleCall, which dispatches on to the matching complete_Rule hook. Or it hands a
 * cross-reference to lookupCrossReference, which offers the names visible in scope. The class
 * declares no fields, and every proposal goes to the acceptor passed into the call.
 */
package org.eclipse.lsat.activity.teditor.ui.contentassist;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.CrossReference;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.common.ui.contentassist.TerminalsProposalProvider;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.ICompletionProposalAcceptor;

/**
 * Represents a default implementation of superclass {@link TerminalsProposalProvider}.
 */
public abstract class AbstractActivityProposalProvider extends TerminalsProposalProvider {

	/**
	 * Casts the assignment's terminal to RuleCall, so the grammar must keep a rule call here or a
	 * ClassCastException ends completion at this point. completeRuleCall then dispatches to the
	 * complete_ hook named after the called rule. The model argument is never read by any hook in
	 * this class; the context alone carries the current model into the dispatch.
	 */
	public void completeActivitySet_Imports(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Same delegation as the imports hook. Proposals for the activities list come only from the
	 * called rule's complete_ hook, so overriding that hook changes them for this feature and for
	 * every other place that calls the same rule.
	 */
	public void completeActivitySet_Activities(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Events follow the same rule-call path. No scope lookup happens here, so existing event names
	 * are not offered by this hook.
	 */
	public void completeActivitySet_Events(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The import URI is completed through its rule call, so any path or text proposals must come
	 * from the complete_ hook of that rule; none are built in this method.
	 */
	public void completeImport_ImportURI(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * A name feature introduces a new identifier rather than referring to one, so it takes the
	 * rule-call path and no scope is consulted. A typed name is not compared with existing names
	 * here.
	 */
	public void completeActivityDeclaration_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Activity is a cross-reference. lookupCrossReference asks the scope for the reference's
	 * target type and offers each visible element's name; if the scope is empty, the acceptor
	 * receives nothing. The terminal must stay a CrossReference or the cast throws.
	 */
	public void completeActivityDeclaration_Activity(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Parameters are completed by rule call, so they offer whatever the parameter rule's hook
	 * offers, not candidates from scope.
	 */
	public void completeActivityDeclaration_Parameters(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The declaration a parameter points to is found by scope lookup; only elements the scope
	 * exposes for this reference appear as proposals.
	 */
	public void completeParameter_Declaration(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * References are completed by rule call. Scope-based names for each individual reference come
	 * from the two Reference hooks that follow, which the engine calls separately when the cursor
	 * is inside a reference.
	 */
	public void completeParameter_References(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The first parameter reference is looked up through its own CrossReference. It can therefore
	 * show different candidates from the later references if the two scopes differ.
	 */
	public void completeFirstParameterReference_Reference(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Later parameter references use the same scope path as the first. The cast requires that the
	 * grammar terminal is still a cross-reference.
	 */
	public void completeParameterReference_Reference(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The definition name completes by rule call, like the declaration name above, and produces no
	 * scope candidates.
	 */
	public void completeActivityDefinition_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Parameter declarations, prerequisites, nodes, edges and constraints of a definition are each
	 * completed by rule call. Each list entry gets its proposals from the complete_ hook of the
	 * rule it calls.
	 */
	public void completeActivityDefinition_ParameterDeclarations(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Prerequisites are delegated the same way. The scoped parts of a location prerequisite are
	 * completed in the LocationPrerequisite hooks further down, not here.
	 */
	public void completeActivityDefinition_Prerequisites(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Nodes are forwarded by rule call. The inner features of a node are completed by their own
	 * hooks when the cursor is inside that node.
	 */
	public void completeActivityDefinition_Nodes(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Edges use the rule-call path. Edge ends are scoped directly only in the EdgeWith hooks,
	 * which take cross-references.
	 */
	public void completeActivityDefinition_Edges(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Constraints are completed by rule call, so constraint proposals come only from the called
	 * rule's hook.
	 */
	public void completeActivityDefinition_Constraints(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Each of the seven declaration hooks from here down to the model type reference forwards its
	 * Declarations list by rule call. They differ only in which rule they reach, so a change in
	 * behaviour shared by all of them has to be made in all seven.
	 */
	public void completeEventDeclaration_Declarations(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeActionDeclaration_Declarations(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Symbolic position declarations follow the same rule-call forwarding as the event and action
	 * declarations above.
	 */
	public void completeSymbolicPositionDeclaration_Declarations(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeProfileDeclaration_Declarations(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeDistanceDeclaration_Declarations(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Resource declarations are forwarded like the others in this group; no resource names are
	 * looked up here.
	 */
	public void completeResourceDeclaration_Declarations(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeModelTypeDefinitionRefDeclaration_Declarations(final EObject model,
			final Assignment assignment, final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The seven name hooks from here through the model type reference all complete by rule call.
	 * None of them proposes existing names, because a name is being defined at that point.
	 */
	public void completeEventDef_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeActionDef_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeSymbolicPositionDef_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeProfileDef_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Distance names follow the same rule-call path as the event, action and profile names.
	 */
	public void completeDistanceDef_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeResourceDef_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeModelTypeDefinitionRef_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Type definition is the only scoped feature of the model type reference. Its candidates come
	 * from the scope for the reference's target type.
	 */
	public void completeModelTypeDefinitionRef_TypeDefinition(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The resource definition, resource item, peripheral and position of a location prerequisite
	 * are four separate cross-references, each looked up in its own scope. Narrowing a later
	 * choice to an earlier one would depend on the scope provider, not on this code.
	 */
	public void completeLocationPrerequisite_ResourceDefinition(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The resource item is scoped independently of the resource definition hook above. This code
	 * does not filter it by the definition already chosen.
	 */
	public void completeLocationPrerequisite_ResourceItem(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The peripheral is looked up by scope through its own cross-reference.
	 */
	public void completeLocationPrerequisite_Peripheral(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The position is looked up by scope through its own cross-reference, so only positions the
	 * scope exposes are offered.
	 */
	public void completeLocationPrerequisite_Position(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The claim name is completed by rule call. Claim, Release, Move and SimpleAction all use the
	 * same pattern: the name, entry and exit features go by rule call, and the resource-related
	 * features go by scope.
	 */
	public void completeClaim_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Entry and outer entry, like exit and outer exit below, forward their rule calls. Their
	 * proposals depend entirely on the hook of the rule they call.
	 */
	public void completeClaim_Entry(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeClaim_OuterEntry(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Unlike its neighbours, Passive is neither forwarded nor scoped. Completion at this feature
	 * therefore yields nothing from this class.
	 */
	public void completeClaim_Passive(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * The claimed resource definition is offered from scope.
	 */
	public void completeClaim_ResourceDefinition(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The claimed resource item is offered from its own scope, separate from the definition's
	 * scope.
	 */
	public void completeClaim_ResourceItem(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Exit is completed by rule call, the same as entry.
	 */
	public void completeClaim_Exit(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeClaim_OuterExit(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The release name is completed by rule call, matching the claim hooks above.
	 */
	public void completeRelease_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeRelease_Entry(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeRelease_OuterEntry(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The released resource definition and item are two separate cross-references, each resolved
	 * through lookupCrossReference.
	 */
	public void completeRelease_ResourceDefinition(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	public void completeRelease_ResourceItem(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Release exit and outer exit forward by rule call, the same as their entry counterparts.
	 */
	public void completeRelease_Exit(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeRelease_OuterExit(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The raise event name is completed by rule call; its resource definition and item below are
	 * scoped.
	 */
	public void completeRaiseEvent_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeRaiseEvent_ResourceDefinition(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The resource item is looked up by scope; an empty scope yields no proposals.
	 */
	public void completeRaiseEvent_ResourceItem(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * RequireEvent mirrors RaiseEvent: the name goes by rule call, and the resource definition and
	 * item go by scope.
	 */
	public void completeRequireEvent_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeRequireEvent_ResourceDefinition(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	public void completeRequireEvent_ResourceItem(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The move name is completed by rule call. Move has the widest mix of hooks in this class:
	 * scoped resource, peripheral, target position, distance and profile; rule-call scheduling,
	 * product changes, entry and exit; and two empty hooks.
	 */
	public void completeMove_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeMove_Entry(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeMove_OuterEntry(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The move's resource definition is offered from scope.
	 */
	public void completeMove_ResourceDefinition(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	public void completeMove_ResourceItem(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The move's peripheral is scoped independently; this code does not tie it to the resource
	 * chosen above.
	 */
	public void completeMove_Peripheral(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Passing contributes no proposals from this class; it is one of the two empty feature hooks
	 * of Move.
	 */
	public void completeMove_Passing(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * The target position is a cross-reference, so the candidates are whatever positions the scope
	 * exposes for it.
	 */
	public void completeMove_TargetPosition(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Continuing is the second empty feature hook of Move; nothing is offered for it here.
	 */
	public void completeMove_Continuing(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * Distance and profile are each a cross-reference resolved through its own scope.
	 */
	public void completeMove_Distance(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	public void completeMove_Profile(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The scheduling type is completed by rule call; its proposals come from the called rule's
	 * hook.
	 */
	public void completeMove_SchedulingType(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Product changes are completed by rule call; the product and slot details come from the
	 * ProductChange hooks further down.
	 */
	public void completeMove_ProductChanges(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Move exit and outer exit follow the same rule-call path as its entry features.
	 */
	public void completeMove_Exit(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeMove_OuterExit(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The simple action name is completed by rule call, the same as a move name.
	 */
	public void completeSimpleAction_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeSimpleAction_Entry(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeSimpleAction_OuterEntry(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The simple action's resource definition and item are scoped like a move's.
	 */
	public void completeSimpleAction_ResourceDefinition(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	public void completeSimpleAction_ResourceItem(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The peripheral is offered from scope.
	 */
	public void completeSimpleAction_Peripheral(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The action type is a cross-reference, so types come from scope rather than from a fixed
	 * list.
	 */
	public void completeSimpleAction_Type(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Scheduling type and product changes use the rule-call path, the same as the matching Move
	 * features.
	 */
	public void completeSimpleAction_SchedulingType(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeSimpleAction_ProductChanges(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Simple action exit and outer exit forward by rule call.
	 */
	public void completeSimpleAction_Exit(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeSimpleAction_OuterExit(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The product is scoped, while the slot and the start and end properties are completed by rule
	 * call.
	 */
	public void completeProductChangeNoTransferType_Product(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The slot is completed by rule call; no slot names are looked up in scope.
	 */
	public void completeProductChangeNoTransferType_Slot(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Start and end properties are completed by rule call. Each property's definition and value
	 * are completed by the Property hooks further down.
	 */
	public void completeProductChangeNoTransferType_StartProperties(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeProductChangeNoTransferType_EndProperties(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The transfer type is completed by rule call. It is the one feature that the no-transfer
	 * variant above does not have.
	 */
	public void completeProductChangeWithTransferType_TransferType(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The product is scoped in the same way as in the no-transfer variant.
	 */
	public void completeProductChangeWithTransferType_Product(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	public void completeProductChangeWithTransferType_Slot(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Start and end properties forward by rule call, the same as in the no-transfer variant.
	 */
	public void completeProductChangeWithTransferType_StartProperties(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeProductChangeWithTransferType_EndProperties(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The property definition is a cross-reference, so only definitions the scope exposes are
	 * offered.
	 */
	public void completeProperty_Definition(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The value terminal is an Alternatives whose first three elements are each a RuleCall. All
	 * three are completed in turn, so proposals for every value kind reach the acceptor together.
	 * If there are fewer than three elements, an IndexOutOfBoundsException is thrown; if an
	 * element is not a RuleCall, a ClassCastException is thrown; any fourth alternative is never
	 * completed.
	 */
	public void completeProperty_Value(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// Each call reads and casts the terminal again. The calls run in index order, 0 then 1
		// then 2, so the acceptor receives the proposals in that order.
		completeRuleCall((RuleCall) ((Alternatives) assignment.getTerminal()).getElements().get(0), context, acceptor);
		completeRuleCall((RuleCall) ((Alternatives) assignment.getTerminal()).getElements().get(1), context, acceptor);
		completeRuleCall((RuleCall) ((Alternatives) assignment.getTerminal()).getElements().get(2), context, acceptor);
	}

	/**
	 * Boolean, integer and string values each complete by rule call. Their literal proposals
	 * depend on the called rule's hook; complete_BooleanLiteral below, for one, adds nothing.
	 */
	public void completeBooleanValue_Value(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeIntegerValue_Value(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeStringValue_Value(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The regex of a trace point gets no proposals from this class.
	 */
	public void completeTracePoint_Regex(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * The trace point value is completed by rule call.
	 */
	public void completeTracePoint_Value(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The ends of a plain edge, like those of the JIT and time constraint edges, go through rule
	 * calls. The EdgeWith hooks further down instead look up their ends by scope.
	 */
	public void completeEdge_Source(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeEdge_Target(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * JIT constraint edge source, bounds and target are all completed by rule call, so no node
	 * names are offered directly here.
	 */
	public void completeJitConstraintEdge_Source(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Bounds forward to the rule they call, which supplies any constraint proposals.
	 */
	public void completeJitConstraintEdge_Bounds(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeJitConstraintEdge_Target(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Time constraint edges follow the same all-rule-call pattern as JIT constraint edges.
	 */
	public void completeTimeConstraintEdge_Source(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeTimeConstraintEdge_Bounds(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeTimeConstraintEdge_Target(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * In the EdgeWith hooks, the source and target are cross-references and are scoped, while the
	 * bounds stay rule calls. Each cast has to match the grammar element, or the hook throws
	 * instead of proposing.
	 */
	public void completeEdgeWithJitConstraint_Source(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Bounds of a JIT-constrained edge go by rule call, in contrast to its scoped ends.
	 */
	public void completeEdgeWithJitConstraint_Bounds(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeEdgeWithJitConstraint_Target(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * A time-constrained edge resolves its source and target by scope, the same as the JIT
	 * variant.
	 */
	public void completeEdgeWithTimeConstraint_Source(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	public void completeEdgeWithTimeConstraint_Bounds(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeEdgeWithTimeConstraint_Target(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The infinite time constraint variant keeps the same split: scoped ends and rule-call bounds.
	 */
	public void completeEdgeWithInfiniteTimeConstraint_Source(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	public void completeEdgeWithInfiniteTimeConstraint_Bounds(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeEdgeWithInfiniteTimeConstraint_Target(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Lower and upper bounds are completed by rule call. This code does not check or suggest any
	 * ordering between them.
	 */
	public void completeTimeConstraint_Lower(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeTimeConstraint_Upper(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The source node is a cross-reference resolved by scope.
	 */
	public void completeSourceReference_Node(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The target node is resolved by scope through a separate cross-reference, so its candidate
	 * list can differ from the source's.
	 */
	public void completeTargetReference_Node(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		lookupCrossReference((CrossReference) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The event name and items are completed by rule call.
	 */
	public void completeEvent_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeEvent_Items(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The event item name is completed by rule call; no existing item names are proposed.
	 */
	public void completeEventItem_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * From here to the end, each complete_Rule hook is the dispatch target that completeRuleCall
	 * reaches for its rule. Every one of them is empty, so the rule-call path in the feature hooks
	 * above ends with no proposals from this class unless the matching hook is overridden.
	 */
	public void complete_ActivitySet(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_Import(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * Overriding one of these hooks affects every rule call that targets this rule, not only a
	 * single feature.
	 */
	public void complete_Activity(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ActivityDeclaration(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_Parameter(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_FirstParameterReference(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ParameterReference(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * An override here would add proposals wherever the definition rule is called. Its inner
	 * features still go through their own feature hooks.
	 */
	public void complete_ActivityDefinition(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ParameterDeclaration(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_EventDeclaration(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ActionDeclaration(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_SymbolicPositionDeclaration(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ProfileDeclaration(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_DistanceDeclaration(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * Like the other declaration hooks, this one contributes nothing here. Overriding it affects
	 * the place where the Declarations features above dispatch.
	 */
	public void complete_ResourceDeclaration(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ModelTypeDefinitionRefDeclaration(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_EventDef(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ActionDef(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_SymbolicPositionDef(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ProfileDef(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_DistanceDef(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ResourceDef(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ModelTypeDefinitionRef(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * This hook is reached by rule call only, not from the scoped location prerequisite feature
	 * hooks, which use lookupCrossReference instead.
	 */
	public void complete_LocationPrerequisite(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * An override here would add proposals wherever a node rule call occurs, including the
	 * definition's nodes list.
	 */
	public void complete_Node(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_Claim(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_Release(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_RaiseEvent(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_RequireEvent(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * Move's feature hooks above do not depend on this hook. Scoped features reach the scope
	 * directly and never pass through here.
	 */
	public void complete_Move(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_Scheduling(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_SimpleAction(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ProductChange(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ProductChangeNoTransferType(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_ProductChangeWithTransferType(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_TransferType(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * The Property feature hooks above handle definition and value, so this empty rule hook
	 * affects only direct rule calls to the property rule.
	 */
	public void complete_Property(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_BooleanValue(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * The boolean literal hook is empty, so no literal words are suggested from this class for
	 * boolean values.
	 */
	public void complete_BooleanLiteral(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_IntegerValue(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_StringValue(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_TracePoint(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_Edges(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_Edge(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_JitConstraintEdge(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_TimeConstraintEdge(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * Rule-level hooks for edges with constraints are empty; their scoped ends are handled by the
	 * EdgeWith feature hooks above.
	 */
	public void complete_EdgesWithConstraints(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_EdgeWithJitConstraint(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_EdgeWithTimeConstraint(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_EdgeWithInfiniteTimeConstraint(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_JitConstraint(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * Time constraint bounds that forward here receive nothing unless a subclass fills this in.
	 */
	public void complete_TimeConstraint(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_InfiniteTimeConstraint(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_SourceReference(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_DependencyTarget(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_TargetReference(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_Event(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_EventItem(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	/**
	 * The last three hooks cover IID, EBigDecimal and EString and are empty. Values typed at those
	 * points get no proposal from this class beyond what the superclass provides for its own
	 * terminal rules.
	 */
	public void complete_IID(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_EBigDecimal(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}

	public void complete_EString(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}
}
