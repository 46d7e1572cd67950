package org.eclipse.lsat.dispatching.teditor.ui.contentassist;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.CrossReference;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.common.ui.contentassist.TerminalsProposalProvider;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.ICompletionProposalAcceptor;

/**
 * Represents a generated, default implementation of superclass {@link TerminalsProposalProvider}. Methods are dynamically dispatched on the
 * first parameter, i.e., the current model element. To change the proposals, override the respective <code>complete_XXX</code> methods.
 * 
 * @generated
 */
public abstract class AbstractDispatchingProposalProvider extends TerminalsProposalProvider {

    /**
     * @generated
     */
    public void completeActivityDispatching_Imports(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeActivityDispatching_NumberOfIterations(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeActivityDispatching_ResourceIterations(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeActivityDispatching_DispatchGroups(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeActivityDispatching_Constraints(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeResourceIterationsMapEntry_Key(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeResourceIterationsMapEntry_Value(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatchGroup_Name(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatchGroup_UserAttributes(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatchGroup_IteratorName(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatchGroup_Repeats(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatchGroup_Yield(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatchGroup_ResourceYield(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatchGroup_Offset(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatchGroup_Dispatches(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatchGroup_Constraints(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeConstraint_SourceDispatchGroup(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeConstraint_TargetDispatchGroup(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeTimeBounds_Lower(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeTimeBounds_Upper(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeBounds_Bounds(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall(((RuleCall) ((Alternatives) assignment.getTerminal()).getElements().get(0)), context,
                acceptor);
        completeRuleCall(((RuleCall) ((Alternatives) assignment.getTerminal()).getElements().get(1)), context,
                acceptor);
        completeRuleCall(((RuleCall) ((Alternatives) assignment.getTerminal()).getElements().get(2)), context,
                acceptor);
    }

    /**
     * @generated
     */
    public void completeSourceAction_SourceDispatch(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeSourceAction_SourceAction(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeTargetAction_TargetDispatch(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeTargetAction_TargetAction(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeNumberRepeats_NumRepeats(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeRange_Start(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeRange_End(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeResourceYieldMapEntry_Key(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeResourceYieldMapEntry_Value(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeAttribute_Name(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatch_Name(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatch_Activity(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatch_Parameters(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatch_Description(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeDispatch_UserAttributes(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeParameter_Declaration(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeParameter_References(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeFirstParameterReference_Reference(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeParameterReference_Reference(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        lookupCrossReference(((CrossReference) assignment.getTerminal()), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeAttributesMapEntry_Key(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void completeAttributesMapEntry_Value(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall(((RuleCall) ((Alternatives) assignment.getTerminal()).getElements().get(0)), context,
                acceptor);
        completeRuleCall(((RuleCall) ((Alternatives) assignment.getTerminal()).getElements().get(1)), context,
                acceptor);
    }

    /**
     * @generated
     */
    public void completeImport_ImportURI(final EObject model, final Assignment assignment,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
    }

    /**
     * @generated
     */
    public void complete_ActivityDispatching(final EObject model, final RuleCall ruleCall,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_ResourceIterationsMapEntry(final EObject model, final RuleCall ruleCall,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_DispatchGroup(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_Constraint(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_ConstraintNested(final EObject model, final RuleCall ruleCall,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_JitBounds(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_TimeBounds(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_InfTimeBounds(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_Bounds(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_SourceAction(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_TargetAction(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_NumberRepeats(final EObject model, final RuleCall ruleCall,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_Range(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_ResourceYieldMapEntry(final EObject model, final RuleCall ruleCall,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_Attribute(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_Dispatch(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_Parameter(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_FirstParameterReference(final EObject model, final RuleCall ruleCall,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_ParameterReference(final EObject model, final RuleCall ruleCall,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_AttributesMapEntry(final EObject model, final RuleCall ruleCall,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_Import(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_EBigDecimal(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_IDString(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_INTASString(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_IID(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
            final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_ResourceQualifiedName(final EObject model, final RuleCall ruleCall,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }

    /**
     * @generated
     */
    public void complete_FullyQualifiedName(final EObject model, final RuleCall ruleCall,
            final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
        // subclasses may override
    }
}
