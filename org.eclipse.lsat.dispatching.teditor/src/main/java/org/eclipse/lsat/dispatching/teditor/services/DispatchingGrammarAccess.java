/*
 * Gives typed, named access to the elements of the Dispatching Xtext grammar, so other code can
 * refer to its keywords, assignments, actions and rule calls without searching the grammar model
 * itself. The outer singleton resolves the Dispatching grammar once through the injected
 * GrammarProvider. It then builds one inner finder for each parser rule it exposes. Each finder
 * looks its rule up by qualified name and walks eContents() by fixed indices to cache the nested
 * elements, and the numeric suffix on each field records that index path. Terminal rules such as
 * INT, ID and STRING come from the injected TerminalsGrammarAccess, and the grammar must be
 * resolved before any finder is built.
 */
package org.eclipse.lsat.dispatching.teditor.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.CrossReference;
import org.eclipse.xtext.Grammar;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.TerminalRule;
import org.eclipse.xtext.common.services.TerminalsGrammarAccess;
import org.eclipse.xtext.service.AbstractElementFinder;
import org.eclipse.xtext.service.GrammarProvider;

/**
 * Uses Guice singleton scope, so users within one injector share the same element finders; every
 * field of the outer class is final and set only in the constructor.
 */
@Singleton
public class DispatchingGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	/**
	 * Finder for the ActivityDispatching rule, which is laid out in element order as: an
	 * {ActivityDispatching} action, imports, a throughput block with an iterations count and
	 * resource iteration entries, dispatch groups, and a top-level constraints block.
	 */
	public class ActivityDispatchingElements extends AbstractParserRuleElementFinder {
		/**
		 * Looks the rule up by its fully qualified name in the grammar from the outer
		 * getGrammar(). Every later field depends on this lookup and on the rule's contents
		 * keeping their present order and element kinds; if either changes, the casts or index
		 * reads below fail while the outer constructor builds this finder.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.ActivityDispatching");
		/**
		 * The rule body is read from index 1 of the rule's contents, as in most finders here;
		 * SourceAction, TargetAction and Bounds read index 0 instead.
		 */
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cActivityDispatchingAction_0 = (Action)cGroup.eContents().get(0);
		/**
		 * Suffixes are index paths: _1 is child 1 of cGroup, and the _1_0 field on the next line
		 * is child 0 of that assignment.
		 */
		private final Assignment cImportsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cImportsImportParserRuleCall_1_0 = (RuleCall)cImportsAssignment_1.eContents().get(0);
		/**
		 * Throughput block at child 2 of the body, holding the keyword, '{', the iterations group,
		 * resource iteration entries and '}' at indexes 0 to 4.
		 */
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Keyword cThroughputKeyword_2_0 = (Keyword)cGroup_2.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_2_1 = (Keyword)cGroup_2.eContents().get(1);
		/**
		 * Path 2_2 means child 2 of cGroup_2, which is itself child 2 of cGroup; this nested group
		 * holds 'iterations' ':' INT.
		 */
		private final Group cGroup_2_2 = (Group)cGroup_2.eContents().get(2);
		private final Keyword cIterationsKeyword_2_2_0 = (Keyword)cGroup_2_2.eContents().get(0);
		private final Keyword cColonKeyword_2_2_1 = (Keyword)cGroup_2_2.eContents().get(1);
		private final Assignment cNumberOfIterationsAssignment_2_2_2 = (Assignment)cGroup_2_2.eContents().get(2);
		private final RuleCall cNumberOfIterationsINTTerminalRuleCall_2_2_2_0 = (RuleCall)cNumberOfIterationsAssignment_2_2_2.eContents().get(0);
		/**
		 * Back at cGroup_2 after the nested iterations group: the resource iteration entries sit
		 * at index 3, which pushes the closing brace to index 4.
		 */
		private final Assignment cResourceIterationsAssignment_2_3 = (Assignment)cGroup_2.eContents().get(3);
		private final RuleCall cResourceIterationsResourceIterationsMapEntryParserRuleCall_2_3_0 = (RuleCall)cResourceIterationsAssignment_2_3.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_2_4 = (Keyword)cGroup_2.eContents().get(4);
		/**
		 * Dispatch groups come at child 3 of the body, between the throughput block and the
		 * top-level constraints block.
		 */
		private final Assignment cDispatchGroupsAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cDispatchGroupsDispatchGroupParserRuleCall_3_0 = (RuleCall)cDispatchGroupsAssignment_3.eContents().get(0);
		private final Group cGroup_4 = (Group)cGroup.eContents().get(4);
		private final Keyword cConstraintsKeyword_4_0 = (Keyword)cGroup_4.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_4_1 = (Keyword)cGroup_4.eContents().get(1);
		/**
		 * Top-level constraints use the Constraint rule, which prefixes each side with a dispatch
		 * group, not the ConstraintNested rule used inside a dispatch group.
		 */
		private final Assignment cConstraintsAssignment_4_2 = (Assignment)cGroup_4.eContents().get(2);
		private final RuleCall cConstraintsConstraintParserRuleCall_4_2_0 = (RuleCall)cConstraintsAssignment_4_2.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_4_3 = (Keyword)cGroup_4.eContents().get(3);
		
		/**
		 * Supplies the base finder with the rule these elements belong to.
		 */
		@Override public ParserRule getRule() { return rule; }

		/**
		 * Whole rule body; its children in order are the action, the imports assignment, the
		 * throughput group, the dispatch groups assignment and the constraints group.
		 */
		public Group getGroup() { return cGroup; }

		//{ActivityDispatching}
		public Action getActivityDispatchingAction_0() { return cActivityDispatchingAction_0; }

		/**
		 * Assignment at child 1 of the body whose child 0 is the Import rule call, so each parsed
		 * import statement is stored through this assignment.
		 */
		public Assignment getImportsAssignment_1() { return cImportsAssignment_1; }

		//Import
		public RuleCall getImportsImportParserRuleCall_1_0() { return cImportsImportParserRuleCall_1_0; }

		/**
		 * Throughput block; text such as 'throughput { iterations : 10 ... }' lines up with its
		 * children in order.
		 */
		public Group getGroup_2() { return cGroup_2; }

		//"throughput"
		public Keyword getThroughputKeyword_2_0() { return cThroughputKeyword_2_0; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_2_1() { return cLeftCurlyBracketKeyword_2_1; }

		/**
		 * Nested 'iterations' ':' INT group; in 'iterations : 10' the keyword, the colon and the
		 * number match children 0, 1 and 2.
		 */
		public Group getGroup_2_2() { return cGroup_2_2; }

		//"iterations"
		public Keyword getIterationsKeyword_2_2_0() { return cIterationsKeyword_2_2_0; }

		//":"
		public Keyword getColonKeyword_2_2_1() { return cColonKeyword_2_2_1; }

		/**
		 * Assignment that takes the INT after 'iterations :', which is 10 in the example above.
		 */
		public Assignment getNumberOfIterationsAssignment_2_2_2() { return cNumberOfIterationsAssignment_2_2_2; }

		//INT
		public RuleCall getNumberOfIterationsINTTerminalRuleCall_2_2_2_0() { return cNumberOfIterationsINTTerminalRuleCall_2_2_2_0; }

		/**
		 * Each entry in this assignment is parsed by ResourceIterationsMapEntry, which expects
		 * 'iterations.' before a resource name.
		 */
		public Assignment getResourceIterationsAssignment_2_3() { return cResourceIterationsAssignment_2_3; }

		//ResourceIterationsMapEntry
		public RuleCall getResourceIterationsResourceIterationsMapEntryParserRuleCall_2_3_0() { return cResourceIterationsResourceIterationsMapEntryParserRuleCall_2_3_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_2_4() { return cRightCurlyBracketKeyword_2_4; }

		/**
		 * Collects DispatchGroup results at the top level of the document.
		 */
		public Assignment getDispatchGroupsAssignment_3() { return cDispatchGroupsAssignment_3; }

		//DispatchGroup
		public RuleCall getDispatchGroupsDispatchGroupParserRuleCall_3_0() { return cDispatchGroupsDispatchGroupParserRuleCall_3_0; }

		/**
		 * Top-level constraints block, made of 'constraints', '{', the Constraint entries and '}'.
		 */
		public Group getGroup_4() { return cGroup_4; }

		//"constraints"
		public Keyword getConstraintsKeyword_4_0() { return cConstraintsKeyword_4_0; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_4_1() { return cLeftCurlyBracketKeyword_4_1; }

		/**
		 * Constraint entries between the braces at children 1 and 3 of this group.
		 */
		public Assignment getConstraintsAssignment_4_2() { return cConstraintsAssignment_4_2; }

		//Constraint
		public RuleCall getConstraintsConstraintParserRuleCall_4_2_0() { return cConstraintsConstraintParserRuleCall_4_2_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_4_3() { return cRightCurlyBracketKeyword_4_3; }
	}

	/**
	 * Finder for an entry that maps a resource to an INT, in element order 'iterations', '.',
	 * resource reference, ':', INT; text like 'iterations.R1.P2 : 5' lines up child by child, with
	 * R1.P2 as the resource name and 5 as the value.
	 */
	public class ResourceIterationsMapEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.ResourceIterationsMapEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cIterationsKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cFullStopKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cKeyAssignment_2 = (Assignment)cGroup.eContents().get(2);
		/**
		 * Cross-reference to an IResource; child 1 of the cross-reference is the
		 * ResourceQualifiedName call, so a dotted name such as R1.P2 is read as one piece of
		 * reference text.
		 */
		private final CrossReference cKeyIResourceCrossReference_2_0 = (CrossReference)cKeyAssignment_2.eContents().get(0);
		private final RuleCall cKeyIResourceResourceQualifiedNameParserRuleCall_2_0_1 = (RuleCall)cKeyIResourceCrossReference_2_0.eContents().get(1);
		private final Keyword cColonKeyword_3 = (Keyword)cGroup.eContents().get(3);
		private final Assignment cValueAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final RuleCall cValueINTTerminalRuleCall_4_0 = (RuleCall)cValueAssignment_4.eContents().get(0);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//"iterations"
		public Keyword getIterationsKeyword_0() { return cIterationsKeyword_0; }

		//"."
		public Keyword getFullStopKeyword_1() { return cFullStopKeyword_1; }

		/**
		 * Key assignment at child 2, after the 'iterations' keyword and the full stop.
		 */
		public Assignment getKeyAssignment_2() { return cKeyAssignment_2; }

		//[IResource|ResourceQualifiedName]
		public CrossReference getKeyIResourceCrossReference_2_0() { return cKeyIResourceCrossReference_2_0; }

		//ResourceQualifiedName
		public RuleCall getKeyIResourceResourceQualifiedNameParserRuleCall_2_0_1() { return cKeyIResourceResourceQualifiedNameParserRuleCall_2_0_1; }

		//":"
		public Keyword getColonKeyword_3() { return cColonKeyword_3; }

		/**
		 * Value assignment at child 4, reading the INT after the colon.
		 */
		public Assignment getValueAssignment_4() { return cValueAssignment_4; }

		//INT
		public RuleCall getValueINTTerminalRuleCall_4_0() { return cValueINTTerminalRuleCall_4_0; }
	}

	/**
	 * Finder for a dispatch group, which is the largest rule here. In element order it has
	 * 'activities' and a name, a parenthesised attribute list, a repeat clause, then inside braces
	 * a yield group, resource yields, an offset group, dispatches and a nested constraints block,
	 * closed by the '}' at index 11.
	 */
	public class DispatchGroupElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.DispatchGroup");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * Every child index read from cGroup below, from 0 to 11, has to stay in step with the
		 * grammar, because the braces at indexes 5 and 11 enclose the rest.
		 */
		private final Action cDispatchGroupAction_0 = (Action)cGroup.eContents().get(0);
		private final Keyword cActivitiesKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cNameAssignment_2 = (Assignment)cGroup.eContents().get(2);
		/**
		 * The name is parsed by IDString, so it can be a plain ID or a quoted STRING.
		 */
		private final RuleCall cNameIDStringParserRuleCall_2_0 = (RuleCall)cNameAssignment_2.eContents().get(0);
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Keyword cLeftParenthesisKeyword_3_0 = (Keyword)cGroup_3.eContents().get(0);
		/**
		 * Attribute list inside the parentheses: the first entry is at 3_1_0, then group 3_1_1
		 * holds ',' and another entry, fitting text like '(a = x, b : 2)'.
		 */
		private final Group cGroup_3_1 = (Group)cGroup_3.eContents().get(1);
		private final Assignment cUserAttributesAssignment_3_1_0 = (Assignment)cGroup_3_1.eContents().get(0);
		private final RuleCall cUserAttributesAttributesMapEntryParserRuleCall_3_1_0_0 = (RuleCall)cUserAttributesAssignment_3_1_0.eContents().get(0);
		/**
		 * Comma-plus-entry group; each further attribute after the first goes through this group.
		 */
		private final Group cGroup_3_1_1 = (Group)cGroup_3_1.eContents().get(1);
		private final Keyword cCommaKeyword_3_1_1_0 = (Keyword)cGroup_3_1_1.eContents().get(0);
		private final Assignment cUserAttributesAssignment_3_1_1_1 = (Assignment)cGroup_3_1_1.eContents().get(1);
		private final RuleCall cUserAttributesAttributesMapEntryParserRuleCall_3_1_1_1_0 = (RuleCall)cUserAttributesAssignment_3_1_1_1.eContents().get(0);
		/**
		 * Closing parenthesis at child 2 of cGroup_3, after the whole attribute group.
		 */
		private final Keyword cRightParenthesisKeyword_3_2 = (Keyword)cGroup_3.eContents().get(2);
		/**
		 * Repeat clause: 'repeat', an iterator name, ':' and then the alternatives at index 3.
		 */
		private final Group cGroup_4 = (Group)cGroup.eContents().get(4);
		private final Keyword cRepeatKeyword_4_0 = (Keyword)cGroup_4.eContents().get(0);
		private final Assignment cIteratorNameAssignment_4_1 = (Assignment)cGroup_4.eContents().get(1);
		/**
		 * The iterator name uses IDString, just like the group name.
		 */
		private final RuleCall cIteratorNameIDStringParserRuleCall_4_1_0 = (RuleCall)cIteratorNameAssignment_4_1.eContents().get(0);
		private final Keyword cColonKeyword_4_2 = (Keyword)cGroup_4.eContents().get(2);
		/**
		 * Two ways to give the repeat count: child 0 takes a NumberRepeats result, and child 1 is
		 * a bracketed list of Range results. Both rules begin with a {Repeat} action, so 'repeat i
		 * : 4' and 'repeat i : [1..3, 7]' both yield Repeat objects.
		 */
		private final Alternatives cAlternatives_4_3 = (Alternatives)cGroup_4.eContents().get(3);
		private final Assignment cRepeatsAssignment_4_3_0 = (Assignment)cAlternatives_4_3.eContents().get(0);
		private final RuleCall cRepeatsNumberRepeatsParserRuleCall_4_3_0_0 = (RuleCall)cRepeatsAssignment_4_3_0.eContents().get(0);
		/**
		 * Bracketed branch with '[', a first Range, a group of ',' and another Range, then ']' at
		 * index 3.
		 */
		private final Group cGroup_4_3_1 = (Group)cAlternatives_4_3.eContents().get(1);
		private final Keyword cLeftSquareBracketKeyword_4_3_1_0 = (Keyword)cGroup_4_3_1.eContents().get(0);
		private final Assignment cRepeatsAssignment_4_3_1_1 = (Assignment)cGroup_4_3_1.eContents().get(1);
		private final RuleCall cRepeatsRangeParserRuleCall_4_3_1_1_0 = (RuleCall)cRepeatsAssignment_4_3_1_1.eContents().get(0);
		private final Group cGroup_4_3_1_2 = (Group)cGroup_4_3_1.eContents().get(2);
		private final Keyword cCommaKeyword_4_3_1_2_0 = (Keyword)cGroup_4_3_1_2.eContents().get(0);
		private final Assignment cRepeatsAssignment_4_3_1_2_1 = (Assignment)cGroup_4_3_1_2.eContents().get(1);
		private final RuleCall cRepeatsRangeParserRuleCall_4_3_1_2_1_0 = (RuleCall)cRepeatsAssignment_4_3_1_2_1.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_4_3_1_3 = (Keyword)cGroup_4_3_1.eContents().get(3);
		/**
		 * Opening brace at child 5 of the body; its matching '}' is the last child, at index 11.
		 */
		private final Keyword cLeftCurlyBracketKeyword_5 = (Keyword)cGroup.eContents().get(5);
		/**
		 * Yield group 'yield' ':' INT, for example 'yield : 2'.
		 */
		private final Group cGroup_6 = (Group)cGroup.eContents().get(6);
		private final Keyword cYieldKeyword_6_0 = (Keyword)cGroup_6.eContents().get(0);
		private final Keyword cColonKeyword_6_1 = (Keyword)cGroup_6.eContents().get(1);
		private final Assignment cYieldAssignment_6_2 = (Assignment)cGroup_6.eContents().get(2);
		private final RuleCall cYieldINTTerminalRuleCall_6_2_0 = (RuleCall)cYieldAssignment_6_2.eContents().get(0);
		/**
		 * Resource yield entries; each one is parsed by ResourceYieldMapEntry, which begins with
		 * its own 'yield' keyword and then names a resource.
		 */
		private final Assignment cResourceYieldAssignment_7 = (Assignment)cGroup.eContents().get(7);
		private final RuleCall cResourceYieldResourceYieldMapEntryParserRuleCall_7_0 = (RuleCall)cResourceYieldAssignment_7.eContents().get(0);
		/**
		 * Offset group; the value is parsed by EBigDecimal, so it may have a sign, a fraction and
		 * an exponent, as in 'offset : -0.5'.
		 */
		private final Group cGroup_8 = (Group)cGroup.eContents().get(8);
		private final Keyword cOffsetKeyword_8_0 = (Keyword)cGroup_8.eContents().get(0);
		private final Keyword cColonKeyword_8_1 = (Keyword)cGroup_8.eContents().get(1);
		private final Assignment cOffsetAssignment_8_2 = (Assignment)cGroup_8.eContents().get(2);
		private final RuleCall cOffsetEBigDecimalParserRuleCall_8_2_0 = (RuleCall)cOffsetAssignment_8_2.eContents().get(0);
		/**
		 * Dispatch entries, each parsed by the Dispatch rule.
		 */
		private final Assignment cDispatchesAssignment_9 = (Assignment)cGroup.eContents().get(9);
		private final RuleCall cDispatchesDispatchParserRuleCall_9_0 = (RuleCall)cDispatchesAssignment_9.eContents().get(0);
		/**
		 * Nested constraints use ConstraintNested, whose two sides name dispatches directly
		 * without a dispatch group prefix.
		 */
		private final Group cGroup_10 = (Group)cGroup.eContents().get(10);
		private final Keyword cConstraintsKeyword_10_0 = (Keyword)cGroup_10.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_10_1 = (Keyword)cGroup_10.eContents().get(1);
		private final Assignment cConstraintsAssignment_10_2 = (Assignment)cGroup_10.eContents().get(2);
		private final RuleCall cConstraintsConstraintNestedParserRuleCall_10_2_0 = (RuleCall)cConstraintsAssignment_10_2.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_10_3 = (Keyword)cGroup_10.eContents().get(3);
		/**
		 * Closing brace at index 11; it pairs with the '{' at index 5, not with the parentheses or
		 * brackets before that brace.
		 */
		private final Keyword cRightCurlyBracketKeyword_11 = (Keyword)cGroup.eContents().get(11);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{DispatchGroup}
		public Action getDispatchGroupAction_0() { return cDispatchGroupAction_0; }

		//"activities"
		public Keyword getActivitiesKeyword_1() { return cActivitiesKeyword_1; }

		/**
		 * Name assignment at child 2, right after the 'activities' keyword.
		 */
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//IDString
		public RuleCall getNameIDStringParserRuleCall_2_0() { return cNameIDStringParserRuleCall_2_0; }

		/**
		 * Parenthesised attribute group at child 3 of the body.
		 */
		public Group getGroup_3() { return cGroup_3; }

		//"("
		public Keyword getLeftParenthesisKeyword_3_0() { return cLeftParenthesisKeyword_3_0; }

		/**
		 * Attribute entries inside the parentheses: a first entry and then the repeated comma
		 * group.
		 */
		public Group getGroup_3_1() { return cGroup_3_1; }

		public Assignment getUserAttributesAssignment_3_1_0() { return cUserAttributesAssignment_3_1_0; }

		//AttributesMapEntry
		public RuleCall getUserAttributesAttributesMapEntryParserRuleCall_3_1_0_0() { return cUserAttributesAttributesMapEntryParserRuleCall_3_1_0_0; }

		public Group getGroup_3_1_1() { return cGroup_3_1_1; }

		//","
		public Keyword getCommaKeyword_3_1_1_0() { return cCommaKeyword_3_1_1_0; }

		public Assignment getUserAttributesAssignment_3_1_1_1() { return cUserAttributesAssignment_3_1_1_1; }

		//AttributesMapEntry
		public RuleCall getUserAttributesAttributesMapEntryParserRuleCall_3_1_1_1_0() { return cUserAttributesAttributesMapEntryParserRuleCall_3_1_1_1_0; }

		//")"
		public Keyword getRightParenthesisKeyword_3_2() { return cRightParenthesisKeyword_3_2; }

		/**
		 * Repeat clause group at child 4 of the body.
		 */
		public Group getGroup_4() { return cGroup_4; }

		//"repeat"
		public Keyword getRepeatKeyword_4_0() { return cRepeatKeyword_4_0; }

		public Assignment getIteratorNameAssignment_4_1() { return cIteratorNameAssignment_4_1; }

		//IDString
		public RuleCall getIteratorNameIDStringParserRuleCall_4_1_0() { return cIteratorNameIDStringParserRuleCall_4_1_0; }

		//":"
		public Keyword getColonKeyword_4_2() { return cColonKeyword_4_2; }

		/**
		 * Choice between a plain number of repeats and a bracketed list of ranges.
		 */
		public Alternatives getAlternatives_4_3() { return cAlternatives_4_3; }

		public Assignment getRepeatsAssignment_4_3_0() { return cRepeatsAssignment_4_3_0; }

		//NumberRepeats
		public RuleCall getRepeatsNumberRepeatsParserRuleCall_4_3_0_0() { return cRepeatsNumberRepeatsParserRuleCall_4_3_0_0; }

		/**
		 * Bracketed list of ranges, the second branch of the repeat choice.
		 */
		public Group getGroup_4_3_1() { return cGroup_4_3_1; }

		//"["
		public Keyword getLeftSquareBracketKeyword_4_3_1_0() { return cLeftSquareBracketKeyword_4_3_1_0; }

		public Assignment getRepeatsAssignment_4_3_1_1() { return cRepeatsAssignment_4_3_1_1; }

		//Range
		public RuleCall getRepeatsRangeParserRuleCall_4_3_1_1_0() { return cRepeatsRangeParserRuleCall_4_3_1_1_0; }

		public Group getGroup_4_3_1_2() { return cGroup_4_3_1_2; }

		//","
		public Keyword getCommaKeyword_4_3_1_2_0() { return cCommaKeyword_4_3_1_2_0; }

		public Assignment getRepeatsAssignment_4_3_1_2_1() { return cRepeatsAssignment_4_3_1_2_1; }

		//Range
		public RuleCall getRepeatsRangeParserRuleCall_4_3_1_2_1_0() { return cRepeatsRangeParserRuleCall_4_3_1_2_1_0; }

		//"]"
		public Keyword getRightSquareBracketKeyword_4_3_1_3() { return cRightSquareBracketKeyword_4_3_1_3; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_5() { return cLeftCurlyBracketKeyword_5; }

		/**
		 * Yield group at child 6, inside the braces of the group.
		 */
		public Group getGroup_6() { return cGroup_6; }

		//"yield"
		public Keyword getYieldKeyword_6_0() { return cYieldKeyword_6_0; }

		//":"
		public Keyword getColonKeyword_6_1() { return cColonKeyword_6_1; }

		public Assignment getYieldAssignment_6_2() { return cYieldAssignment_6_2; }

		//INT
		public RuleCall getYieldINTTerminalRuleCall_6_2_0() { return cYieldINTTerminalRuleCall_6_2_0; }

		public Assignment getResourceYieldAssignment_7() { return cResourceYieldAssignment_7; }

		//ResourceYieldMapEntry
		public RuleCall getResourceYieldResourceYieldMapEntryParserRuleCall_7_0() { return cResourceYieldResourceYieldMapEntryParserRuleCall_7_0; }

		/**
		 * Offset group at child 8, after the resource yield entries.
		 */
		public Group getGroup_8() { return cGroup_8; }

		//"offset"
		public Keyword getOffsetKeyword_8_0() { return cOffsetKeyword_8_0; }

		//":"
		public Keyword getColonKeyword_8_1() { return cColonKeyword_8_1; }

		public Assignment getOffsetAssignment_8_2() { return cOffsetAssignment_8_2; }

		//EBigDecimal
		public RuleCall getOffsetEBigDecimalParserRuleCall_8_2_0() { return cOffsetEBigDecimalParserRuleCall_8_2_0; }

		public Assignment getDispatchesAssignment_9() { return cDispatchesAssignment_9; }

		//Dispatch
		public RuleCall getDispatchesDispatchParserRuleCall_9_0() { return cDispatchesDispatchParserRuleCall_9_0; }

		/**
		 * Nested constraints block at child 10, just before the closing brace of the group.
		 */
		public Group getGroup_10() { return cGroup_10; }

		//"constraints"
		public Keyword getConstraintsKeyword_10_0() { return cConstraintsKeyword_10_0; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_10_1() { return cLeftCurlyBracketKeyword_10_1; }

		public Assignment getConstraintsAssignment_10_2() { return cConstraintsAssignment_10_2; }

		//ConstraintNested
		public RuleCall getConstraintsConstraintNestedParserRuleCall_10_2_0() { return cConstraintsConstraintNestedParserRuleCall_10_2_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_10_3() { return cRightCurlyBracketKeyword_10_3; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_11() { return cRightCurlyBracketKeyword_11; }
	}

	/**
	 * Finder for one dispatch, laid out as: a {Dispatch} action, a name-and-colon group, the
	 * referenced Activity, a bracketed parameter list, and a parenthesised group with a STRING
	 * description and attribute entries. In element order, 'd1 : Move [T = a.b] ("text" speed =
	 * 3)' lines up with children 1 to 4.
	 */
	public class DispatchElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.Dispatch");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cDispatchAction_0 = (Action)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * The name is parsed by IID, so a dispatch can be named by a number or an ID, for example
		 * '1 :' or 'd1 :'.
		 */
		private final Assignment cNameAssignment_1_0 = (Assignment)cGroup_1.eContents().get(0);
		private final RuleCall cNameIIDParserRuleCall_1_0_0 = (RuleCall)cNameAssignment_1_0.eContents().get(0);
		private final Keyword cColonKeyword_1_1 = (Keyword)cGroup_1.eContents().get(1);
		private final Assignment cActivityAssignment_2 = (Assignment)cGroup.eContents().get(2);
		/**
		 * The Activity reference is read with the plain ID terminal rather than IID, so in this
		 * position only an ID can name the activity.
		 */
		private final CrossReference cActivityActivityCrossReference_2_0 = (CrossReference)cActivityAssignment_2.eContents().get(0);
		private final RuleCall cActivityActivityIDTerminalRuleCall_2_0_1 = (RuleCall)cActivityActivityCrossReference_2_0.eContents().get(1);
		/**
		 * Parameter list: '[' , a first Parameter, a group of ',' plus another Parameter, then ']'
		 * at index 3.
		 */
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Keyword cLeftSquareBracketKeyword_3_0 = (Keyword)cGroup_3.eContents().get(0);
		private final Assignment cParametersAssignment_3_1 = (Assignment)cGroup_3.eContents().get(1);
		private final RuleCall cParametersParameterParserRuleCall_3_1_0 = (RuleCall)cParametersAssignment_3_1.eContents().get(0);
		private final Group cGroup_3_2 = (Group)cGroup_3.eContents().get(2);
		private final Keyword cCommaKeyword_3_2_0 = (Keyword)cGroup_3_2.eContents().get(0);
		private final Assignment cParametersAssignment_3_2_1 = (Assignment)cGroup_3_2.eContents().get(1);
		private final RuleCall cParametersParameterParserRuleCall_3_2_1_0 = (RuleCall)cParametersAssignment_3_2_1.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_3_3 = (Keyword)cGroup_3.eContents().get(3);
		private final Group cGroup_4 = (Group)cGroup.eContents().get(4);
		private final Keyword cLeftParenthesisKeyword_4_0 = (Keyword)cGroup_4.eContents().get(0);
		/**
		 * The description STRING is child 1 of the parenthesised group. It comes before the
		 * attribute group 4_2, whose first entry has no comma in front of it.
		 */
		private final Assignment cDescriptionAssignment_4_1 = (Assignment)cGroup_4.eContents().get(1);
		private final RuleCall cDescriptionSTRINGTerminalRuleCall_4_1_0 = (RuleCall)cDescriptionAssignment_4_1.eContents().get(0);
		private final Group cGroup_4_2 = (Group)cGroup_4.eContents().get(2);
		private final Assignment cUserAttributesAssignment_4_2_0 = (Assignment)cGroup_4_2.eContents().get(0);
		private final RuleCall cUserAttributesAttributesMapEntryParserRuleCall_4_2_0_0 = (RuleCall)cUserAttributesAssignment_4_2_0.eContents().get(0);
		private final Group cGroup_4_2_1 = (Group)cGroup_4_2.eContents().get(1);
		private final Keyword cCommaKeyword_4_2_1_0 = (Keyword)cGroup_4_2_1.eContents().get(0);
		private final Assignment cUserAttributesAssignment_4_2_1_1 = (Assignment)cGroup_4_2_1.eContents().get(1);
		private final RuleCall cUserAttributesAttributesMapEntryParserRuleCall_4_2_1_1_0 = (RuleCall)cUserAttributesAssignment_4_2_1_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_4_3 = (Keyword)cGroup_4.eContents().get(3);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{Dispatch}
		public Action getDispatchAction_0() { return cDispatchAction_0; }

		/**
		 * Group pairing the dispatch name with the colon that follows it.
		 */
		public Group getGroup_1() { return cGroup_1; }

		public Assignment getNameAssignment_1_0() { return cNameAssignment_1_0; }

		//IID
		public RuleCall getNameIIDParserRuleCall_1_0_0() { return cNameIIDParserRuleCall_1_0_0; }

		//":"
		public Keyword getColonKeyword_1_1() { return cColonKeyword_1_1; }

		public Assignment getActivityAssignment_2() { return cActivityAssignment_2; }

		//[Activity|ID]
		public CrossReference getActivityActivityCrossReference_2_0() { return cActivityActivityCrossReference_2_0; }

		//ID
		public RuleCall getActivityActivityIDTerminalRuleCall_2_0_1() { return cActivityActivityIDTerminalRuleCall_2_0_1; }

		/**
		 * Bracketed parameter group at child 3 of the body.
		 */
		public Group getGroup_3() { return cGroup_3; }

		//"["
		public Keyword getLeftSquareBracketKeyword_3_0() { return cLeftSquareBracketKeyword_3_0; }

		public Assignment getParametersAssignment_3_1() { return cParametersAssignment_3_1; }

		//Parameter
		public RuleCall getParametersParameterParserRuleCall_3_1_0() { return cParametersParameterParserRuleCall_3_1_0; }

		public Group getGroup_3_2() { return cGroup_3_2; }

		//","
		public Keyword getCommaKeyword_3_2_0() { return cCommaKeyword_3_2_0; }

		public Assignment getParametersAssignment_3_2_1() { return cParametersAssignment_3_2_1; }

		//Parameter
		public RuleCall getParametersParameterParserRuleCall_3_2_1_0() { return cParametersParameterParserRuleCall_3_2_1_0; }

		//"]"
		public Keyword getRightSquareBracketKeyword_3_3() { return cRightSquareBracketKeyword_3_3; }

		/**
		 * Parenthesised group at child 4, holding the description and the attributes.
		 */
		public Group getGroup_4() { return cGroup_4; }

		//"("
		public Keyword getLeftParenthesisKeyword_4_0() { return cLeftParenthesisKeyword_4_0; }

		public Assignment getDescriptionAssignment_4_1() { return cDescriptionAssignment_4_1; }

		//STRING
		public RuleCall getDescriptionSTRINGTerminalRuleCall_4_1_0() { return cDescriptionSTRINGTerminalRuleCall_4_1_0; }

		/**
		 * Attribute entries after the description: a first entry and then comma-separated further
		 * entries.
		 */
		public Group getGroup_4_2() { return cGroup_4_2; }

		public Assignment getUserAttributesAssignment_4_2_0() { return cUserAttributesAssignment_4_2_0; }

		//AttributesMapEntry
		public RuleCall getUserAttributesAttributesMapEntryParserRuleCall_4_2_0_0() { return cUserAttributesAttributesMapEntryParserRuleCall_4_2_0_0; }

		public Group getGroup_4_2_1() { return cGroup_4_2_1; }

		//","
		public Keyword getCommaKeyword_4_2_1_0() { return cCommaKeyword_4_2_1_0; }

		public Assignment getUserAttributesAssignment_4_2_1_1() { return cUserAttributesAssignment_4_2_1_1; }

		//AttributesMapEntry
		public RuleCall getUserAttributesAttributesMapEntryParserRuleCall_4_2_1_1_0() { return cUserAttributesAttributesMapEntryParserRuleCall_4_2_1_1_0; }

		//")"
		public Keyword getRightParenthesisKeyword_4_3() { return cRightParenthesisKeyword_4_3; }
	}

	/**
	 * Finder for a parameter. It has a {Parameter} action, a group with a TypeDefinition reference
	 * followed by '=', then a first reference and a group of '.' plus further references. 'T =
	 * a.b' lines up as declaration T, first reference a, then '.' and b.
	 */
	public class ParameterElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.Parameter");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cParameterAction_0 = (Action)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Assignment cDeclarationAssignment_1_0 = (Assignment)cGroup_1.eContents().get(0);
		/**
		 * The declared TypeDefinition is read with the ID terminal at child 1 of the
		 * cross-reference.
		 */
		private final CrossReference cDeclarationTypeDefinitionCrossReference_1_0_0 = (CrossReference)cDeclarationAssignment_1_0.eContents().get(0);
		private final RuleCall cDeclarationTypeDefinitionIDTerminalRuleCall_1_0_0_1 = (RuleCall)cDeclarationTypeDefinitionCrossReference_1_0_0.eContents().get(1);
		private final Keyword cEqualsSignKeyword_1_1 = (Keyword)cGroup_1.eContents().get(1);
		private final Assignment cReferencesAssignment_2 = (Assignment)cGroup.eContents().get(2);
		/**
		 * The first segment comes from FirstParameterReference, which accepts only an ID. Later
		 * segments after '.' come from ParameterReference, which accepts IID.
		 */
		private final RuleCall cReferencesFirstParameterReferenceParserRuleCall_2_0 = (RuleCall)cReferencesAssignment_2.eContents().get(0);
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Keyword cFullStopKeyword_3_0 = (Keyword)cGroup_3.eContents().get(0);
		private final Assignment cReferencesAssignment_3_1 = (Assignment)cGroup_3.eContents().get(1);
		private final RuleCall cReferencesParameterReferenceParserRuleCall_3_1_0 = (RuleCall)cReferencesAssignment_3_1.eContents().get(0);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{Parameter}
		public Action getParameterAction_0() { return cParameterAction_0; }

		/**
		 * Declaration group, holding the TypeDefinition reference and the '=' sign.
		 */
		public Group getGroup_1() { return cGroup_1; }

		public Assignment getDeclarationAssignment_1_0() { return cDeclarationAssignment_1_0; }

		//[TypeDefinition|ID]
		public CrossReference getDeclarationTypeDefinitionCrossReference_1_0_0() { return cDeclarationTypeDefinitionCrossReference_1_0_0; }

		//ID
		public RuleCall getDeclarationTypeDefinitionIDTerminalRuleCall_1_0_0_1() { return cDeclarationTypeDefinitionIDTerminalRuleCall_1_0_0_1; }

		//"="
		public Keyword getEqualsSignKeyword_1_1() { return cEqualsSignKeyword_1_1; }

		public Assignment getReferencesAssignment_2() { return cReferencesAssignment_2; }

		//FirstParameterReference
		public RuleCall getReferencesFirstParameterReferenceParserRuleCall_2_0() { return cReferencesFirstParameterReferenceParserRuleCall_2_0; }

		/**
		 * Group holding the '.' and the next reference segment.
		 */
		public Group getGroup_3() { return cGroup_3; }

		//"."
		public Keyword getFullStopKeyword_3_0() { return cFullStopKeyword_3_0; }

		public Assignment getReferencesAssignment_3_1() { return cReferencesAssignment_3_1; }

		//ParameterReference
		public RuleCall getReferencesParameterReferenceParserRuleCall_3_1_0() { return cReferencesParameterReferenceParserRuleCall_3_1_0; }
	}

	/**
	 * Finder that creates a ParameterReference through its action and links a TypeDefinition
	 * spelled with the ID terminal. ParameterReferenceElements links the same target type through
	 * IID instead, so only segments after the first can be numbers.
	 */
	public class FirstParameterReferenceElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.FirstParameterReference");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cParameterReferenceAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cReferenceAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final CrossReference cReferenceTypeDefinitionCrossReference_1_0 = (CrossReference)cReferenceAssignment_1.eContents().get(0);
		private final RuleCall cReferenceTypeDefinitionIDTerminalRuleCall_1_0_1 = (RuleCall)cReferenceTypeDefinitionCrossReference_1_0.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{ParameterReference}
		public Action getParameterReferenceAction_0() { return cParameterReferenceAction_0; }

		public Assignment getReferenceAssignment_1() { return cReferenceAssignment_1; }

		//[TypeDefinition|ID]
		public CrossReference getReferenceTypeDefinitionCrossReference_1_0() { return cReferenceTypeDefinitionCrossReference_1_0; }

		//ID
		public RuleCall getReferenceTypeDefinitionIDTerminalRuleCall_1_0_1() { return cReferenceTypeDefinitionIDTerminalRuleCall_1_0_1; }
	}

	/**
	 * Finder for the later segments of a parameter path. It has the same {ParameterReference}
	 * action and TypeDefinition target as the first segment, but its reference text is read by the
	 * IID rule, so '.3' and '.x' both fit.
	 */
	public class ParameterReferenceElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.ParameterReference");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cParameterReferenceAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cReferenceAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final CrossReference cReferenceTypeDefinitionCrossReference_1_0 = (CrossReference)cReferenceAssignment_1.eContents().get(0);
		private final RuleCall cReferenceTypeDefinitionIIDParserRuleCall_1_0_1 = (RuleCall)cReferenceTypeDefinitionCrossReference_1_0.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{ParameterReference}
		public Action getParameterReferenceAction_0() { return cParameterReferenceAction_0; }

		public Assignment getReferenceAssignment_1() { return cReferenceAssignment_1; }

		//[TypeDefinition|IID]
		public CrossReference getReferenceTypeDefinitionCrossReference_1_0() { return cReferenceTypeDefinitionCrossReference_1_0; }

		//IID
		public RuleCall getReferenceTypeDefinitionIIDParserRuleCall_1_0_1() { return cReferenceTypeDefinitionIIDParserRuleCall_1_0_1; }
	}

	/**
	 * Finder for a key/value attribute. It takes an Attribute key, then ':' or '=' as
	 * interchangeable separators, then a value that is either IDString or INTASString. 'speed =
	 * fast', 'speed : "fast"' and 'speed = 3' all fit this order.
	 */
	public class AttributesMapEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.AttributesMapEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cAttributesMapEntryAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cKeyAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cKeyAttributeParserRuleCall_1_0 = (RuleCall)cKeyAssignment_1.eContents().get(0);
		/**
		 * Separator alternatives; neither branch is assigned, so whether ':' or '=' was written is
		 * not stored through this rule.
		 */
		private final Alternatives cAlternatives_2 = (Alternatives)cGroup.eContents().get(2);
		private final Keyword cColonKeyword_2_0 = (Keyword)cAlternatives_2.eContents().get(0);
		private final Keyword cEqualsSignKeyword_2_1 = (Keyword)cAlternatives_2.eContents().get(1);
		private final Assignment cValueAssignment_3 = (Assignment)cGroup.eContents().get(3);
		/**
		 * The choice between IDString and INTASString sits inside the value assignment, so
		 * whichever branch matches supplies the value.
		 */
		private final Alternatives cValueAlternatives_3_0 = (Alternatives)cValueAssignment_3.eContents().get(0);
		private final RuleCall cValueIDStringParserRuleCall_3_0_0 = (RuleCall)cValueAlternatives_3_0.eContents().get(0);
		private final RuleCall cValueINTASStringParserRuleCall_3_0_1 = (RuleCall)cValueAlternatives_3_0.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{AttributesMapEntry}
		public Action getAttributesMapEntryAction_0() { return cAttributesMapEntryAction_0; }

		public Assignment getKeyAssignment_1() { return cKeyAssignment_1; }

		//Attribute
		public RuleCall getKeyAttributeParserRuleCall_1_0() { return cKeyAttributeParserRuleCall_1_0; }

		//":" | "="
		public Alternatives getAlternatives_2() { return cAlternatives_2; }

		//":"
		public Keyword getColonKeyword_2_0() { return cColonKeyword_2_0; }

		//"="
		public Keyword getEqualsSignKeyword_2_1() { return cEqualsSignKeyword_2_1; }

		public Assignment getValueAssignment_3() { return cValueAssignment_3; }

		//IDString | INTASString
		public Alternatives getValueAlternatives_3_0() { return cValueAlternatives_3_0; }

		//IDString
		public RuleCall getValueIDStringParserRuleCall_3_0_0() { return cValueIDStringParserRuleCall_3_0_0; }

		//INTASString
		public RuleCall getValueINTASStringParserRuleCall_3_0_1() { return cValueINTASStringParserRuleCall_3_0_1; }
	}

	/**
	 * Finder for an attribute key, made of an {Attribute} action followed by a name read with the
	 * ID terminal.
	 */
	public class AttributeElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.Attribute");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cAttributeAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{Attribute}
		public Action getAttributeAction_0() { return cAttributeAction_0; }

		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }
	}

	/**
	 * Finder for a resource yield entry. It is like ResourceIterationsMapEntry but starts with
	 * 'yield' and has no '.' after the keyword. So 'yield R1.P2 : 2' fills the key at child 1 and
	 * the INT at child 3.
	 */
	public class ResourceYieldMapEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.ResourceYieldMapEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cYieldKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cKeyAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The resource key is read through ResourceQualifiedName at child 1 of the
		 * cross-reference, the same as in the iterations entry.
		 */
		private final CrossReference cKeyIResourceCrossReference_1_0 = (CrossReference)cKeyAssignment_1.eContents().get(0);
		private final RuleCall cKeyIResourceResourceQualifiedNameParserRuleCall_1_0_1 = (RuleCall)cKeyIResourceCrossReference_1_0.eContents().get(1);
		private final Keyword cColonKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Assignment cValueAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cValueINTTerminalRuleCall_3_0 = (RuleCall)cValueAssignment_3.eContents().get(0);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//"yield"
		public Keyword getYieldKeyword_0() { return cYieldKeyword_0; }

		public Assignment getKeyAssignment_1() { return cKeyAssignment_1; }

		//[IResource|ResourceQualifiedName]
		public CrossReference getKeyIResourceCrossReference_1_0() { return cKeyIResourceCrossReference_1_0; }

		//ResourceQualifiedName
		public RuleCall getKeyIResourceResourceQualifiedNameParserRuleCall_1_0_1() { return cKeyIResourceResourceQualifiedNameParserRuleCall_1_0_1; }

		//":"
		public Keyword getColonKeyword_2() { return cColonKeyword_2; }

		public Assignment getValueAssignment_3() { return cValueAssignment_3; }

		//INT
		public RuleCall getValueINTTerminalRuleCall_3_0() { return cValueINTTerminalRuleCall_3_0; }
	}

	/**
	 * Finder for the source end of a constraint: a Dispatch reference, '.', and an Action
	 * reference, both spelled with IID. 'd1.a1' gives dispatch d1, the full stop, then action a1.
	 */
	public class SourceActionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.SourceAction");
		/**
		 * This rule's body is read from index 0 of its contents, unlike most finders here, which
		 * read index 1.
		 */
		private final Group cGroup = (Group)rule.eContents().get(0);
		private final Assignment cSourceDispatchAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final CrossReference cSourceDispatchDispatchCrossReference_0_0 = (CrossReference)cSourceDispatchAssignment_0.eContents().get(0);
		private final RuleCall cSourceDispatchDispatchIIDParserRuleCall_0_0_1 = (RuleCall)cSourceDispatchDispatchCrossReference_0_0.eContents().get(1);
		private final Keyword cFullStopKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cSourceActionAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final CrossReference cSourceActionActionCrossReference_2_0 = (CrossReference)cSourceActionAssignment_2.eContents().get(0);
		private final RuleCall cSourceActionActionIIDParserRuleCall_2_0_1 = (RuleCall)cSourceActionActionCrossReference_2_0.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		public Assignment getSourceDispatchAssignment_0() { return cSourceDispatchAssignment_0; }

		//[Dispatch|IID]
		public CrossReference getSourceDispatchDispatchCrossReference_0_0() { return cSourceDispatchDispatchCrossReference_0_0; }

		//IID
		public RuleCall getSourceDispatchDispatchIIDParserRuleCall_0_0_1() { return cSourceDispatchDispatchIIDParserRuleCall_0_0_1; }

		//"."
		public Keyword getFullStopKeyword_1() { return cFullStopKeyword_1; }

		public Assignment getSourceActionAssignment_2() { return cSourceActionAssignment_2; }

		//[Action|IID]
		public CrossReference getSourceActionActionCrossReference_2_0() { return cSourceActionActionCrossReference_2_0; }

		//IID
		public RuleCall getSourceActionActionIIDParserRuleCall_2_0_1() { return cSourceActionActionIIDParserRuleCall_2_0_1; }
	}

	/**
	 * Finder for the target end of a constraint. It has the same layout as SourceAction and also
	 * reads its body from index 0, so its index paths match those of SourceActionElements.
	 */
	public class TargetActionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.TargetAction");
		private final Group cGroup = (Group)rule.eContents().get(0);
		private final Assignment cTargetDispatchAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final CrossReference cTargetDispatchDispatchCrossReference_0_0 = (CrossReference)cTargetDispatchAssignment_0.eContents().get(0);
		private final RuleCall cTargetDispatchDispatchIIDParserRuleCall_0_0_1 = (RuleCall)cTargetDispatchDispatchCrossReference_0_0.eContents().get(1);
		private final Keyword cFullStopKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cTargetActionAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final CrossReference cTargetActionActionCrossReference_2_0 = (CrossReference)cTargetActionAssignment_2.eContents().get(0);
		private final RuleCall cTargetActionActionIIDParserRuleCall_2_0_1 = (RuleCall)cTargetActionActionCrossReference_2_0.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		public Assignment getTargetDispatchAssignment_0() { return cTargetDispatchAssignment_0; }

		//[Dispatch|IID]
		public CrossReference getTargetDispatchDispatchCrossReference_0_0() { return cTargetDispatchDispatchCrossReference_0_0; }

		//IID
		public RuleCall getTargetDispatchDispatchIIDParserRuleCall_0_0_1() { return cTargetDispatchDispatchIIDParserRuleCall_0_0_1; }

		//"."
		public Keyword getFullStopKeyword_1() { return cFullStopKeyword_1; }

		public Assignment getTargetActionAssignment_2() { return cTargetActionAssignment_2; }

		//[Action|IID]
		public CrossReference getTargetActionActionCrossReference_2_0() { return cTargetActionActionCrossReference_2_0; }

		//IID
		public RuleCall getTargetActionActionIIDParserRuleCall_2_0_1() { return cTargetActionActionIIDParserRuleCall_2_0_1; }
	}

	/**
	 * Finder for one range. It has a {Repeat} action, then the alternatives of a lone INT start or
	 * start '..' end. So '4' fills only the start, and '2..5' fills start 2 and end 5.
	 */
	public class RangeElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.Range");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cRepeatAction_0 = (Action)cGroup.eContents().get(0);
		/**
		 * The single-INT branch is child 0 and the start-to-end branch is child 1 of these
		 * alternatives; both assign a start value.
		 */
		private final Alternatives cAlternatives_1 = (Alternatives)cGroup.eContents().get(1);
		private final Assignment cStartAssignment_1_0 = (Assignment)cAlternatives_1.eContents().get(0);
		private final RuleCall cStartINTTerminalRuleCall_1_0_0 = (RuleCall)cStartAssignment_1_0.eContents().get(0);
		private final Group cGroup_1_1 = (Group)cAlternatives_1.eContents().get(1);
		private final Assignment cStartAssignment_1_1_0 = (Assignment)cGroup_1_1.eContents().get(0);
		private final RuleCall cStartINTTerminalRuleCall_1_1_0_0 = (RuleCall)cStartAssignment_1_1_0.eContents().get(0);
		private final Keyword cFullStopFullStopKeyword_1_1_1 = (Keyword)cGroup_1_1.eContents().get(1);
		private final Assignment cEndAssignment_1_1_2 = (Assignment)cGroup_1_1.eContents().get(2);
		private final RuleCall cEndINTTerminalRuleCall_1_1_2_0 = (RuleCall)cEndAssignment_1_1_2.eContents().get(0);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{Repeat}
		public Action getRepeatAction_0() { return cRepeatAction_0; }

		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		public Assignment getStartAssignment_1_0() { return cStartAssignment_1_0; }

		//INT
		public RuleCall getStartINTTerminalRuleCall_1_0_0() { return cStartINTTerminalRuleCall_1_0_0; }

		public Group getGroup_1_1() { return cGroup_1_1; }

		public Assignment getStartAssignment_1_1_0() { return cStartAssignment_1_1_0; }

		//INT
		public RuleCall getStartINTTerminalRuleCall_1_1_0_0() { return cStartINTTerminalRuleCall_1_1_0_0; }

		//".."
		public Keyword getFullStopFullStopKeyword_1_1_1() { return cFullStopFullStopKeyword_1_1_1; }

		public Assignment getEndAssignment_1_1_2() { return cEndAssignment_1_1_2; }

		//INT
		public RuleCall getEndINTTerminalRuleCall_1_1_2_0() { return cEndINTTerminalRuleCall_1_1_2_0; }
	}

	/**
	 * Finder for a plain repeat count: a {Repeat} action followed by one INT, for example the 4 in
	 * 'repeat i : 4'.
	 */
	public class NumberRepeatsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.NumberRepeats");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cRepeatAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNumRepeatsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNumRepeatsINTTerminalRuleCall_1_0 = (RuleCall)cNumRepeatsAssignment_1.eContents().get(0);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{Repeat}
		public Action getRepeatAction_0() { return cRepeatAction_0; }

		public Assignment getNumRepeatsAssignment_1() { return cNumRepeatsAssignment_1; }

		//INT
		public RuleCall getNumRepeatsINTTerminalRuleCall_1_0() { return cNumRepeatsINTTerminalRuleCall_1_0; }
	}

	/**
	 * Finder for the 'jit' bound, made of an action that creates JitBounds and the keyword; it
	 * assigns no values.
	 */
	public class JitBoundsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.JitBounds");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cJitBoundsAction_0 = (Action)cGroup.eContents().get(0);
		private final Keyword cJitKeyword_1 = (Keyword)cGroup.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{JitBounds}
		public Action getJitBoundsAction_0() { return cJitBoundsAction_0; }

		//"jit"
		public Keyword getJitKeyword_1() { return cJitKeyword_1; }
	}

	/**
	 * Finder for explicit time bounds in the form '-[' lower ',' upper ']->'. Both limits are
	 * EBigDecimal, so '-[0.5, 2]->' gives lower 0.5 and upper 2, and each of '-[' and ']->' is a
	 * single keyword.
	 */
	public class TimeBoundsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.TimeBounds");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cTimeBoundsAction_0 = (Action)cGroup.eContents().get(0);
		private final Keyword cHyphenMinusLeftSquareBracketKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cLowerAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cLowerEBigDecimalParserRuleCall_2_0 = (RuleCall)cLowerAssignment_2.eContents().get(0);
		private final Keyword cCommaKeyword_3 = (Keyword)cGroup.eContents().get(3);
		private final Assignment cUpperAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final RuleCall cUpperEBigDecimalParserRuleCall_4_0 = (RuleCall)cUpperAssignment_4.eContents().get(0);
		private final Keyword cRightSquareBracketHyphenMinusGreaterThanSignKeyword_5 = (Keyword)cGroup.eContents().get(5);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{TimeBounds}
		public Action getTimeBoundsAction_0() { return cTimeBoundsAction_0; }

		//"-["
		public Keyword getHyphenMinusLeftSquareBracketKeyword_1() { return cHyphenMinusLeftSquareBracketKeyword_1; }

		public Assignment getLowerAssignment_2() { return cLowerAssignment_2; }

		//EBigDecimal
		public RuleCall getLowerEBigDecimalParserRuleCall_2_0() { return cLowerEBigDecimalParserRuleCall_2_0; }

		//","
		public Keyword getCommaKeyword_3() { return cCommaKeyword_3; }

		public Assignment getUpperAssignment_4() { return cUpperAssignment_4; }

		//EBigDecimal
		public RuleCall getUpperEBigDecimalParserRuleCall_4_0() { return cUpperEBigDecimalParserRuleCall_4_0; }

		//"]->"
		public Keyword getRightSquareBracketHyphenMinusGreaterThanSignKeyword_5() { return cRightSquareBracketHyphenMinusGreaterThanSignKeyword_5; }
	}

	/**
	 * Finder for the bare '->' bound. It uses the same {TimeBounds} action as TimeBounds but has
	 * no lower or upper assignment, so the object it creates carries neither limit from this rule.
	 */
	public class InfTimeBoundsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.InfTimeBounds");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cTimeBoundsAction_0 = (Action)cGroup.eContents().get(0);
		private final Keyword cHyphenMinusGreaterThanSignKeyword_1 = (Keyword)cGroup.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{TimeBounds}
		public Action getTimeBoundsAction_0() { return cTimeBoundsAction_0; }

		//"->"
		public Keyword getHyphenMinusGreaterThanSignKeyword_1() { return cHyphenMinusGreaterThanSignKeyword_1; }
	}

	/**
	 * Finder for a constraint inside a dispatch group: a {Constraint} action, then direct calls to
	 * SourceAction, Bounds and TargetAction, as in 'd1.a1 -> d2.a2', 'd1.a1 jit d2.a2' or 'd1.a1
	 * -[1, 2]-> d2.a2'.
	 */
	public class ConstraintNestedElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.ConstraintNested");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cConstraintAction_0 = (Action)cGroup.eContents().get(0);
		/**
		 * The three calls are plain rule calls, not wrapped in assignments, unlike the rule calls
		 * in the other finders here.
		 */
		private final RuleCall cSourceActionParserRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		private final RuleCall cBoundsParserRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		private final RuleCall cTargetActionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{Constraint}
		public Action getConstraintAction_0() { return cConstraintAction_0; }

		//SourceAction
		public RuleCall getSourceActionParserRuleCall_1() { return cSourceActionParserRuleCall_1; }

		//Bounds
		public RuleCall getBoundsParserRuleCall_2() { return cBoundsParserRuleCall_2; }

		//TargetAction
		public RuleCall getTargetActionParserRuleCall_3() { return cTargetActionParserRuleCall_3; }
	}

	/**
	 * Finder for a top-level constraint. It adds a DispatchGroup reference and '.' before each
	 * side of the nested form, as in 'g1.d1.a1 -> g2.d2.a2', where g1 and g2 name dispatch groups.
	 */
	public class ConstraintElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.Constraint");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cConstraintAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cSourceDispatchGroupAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * Dispatch group references on both sides are read with IID at child 1 of their
		 * cross-references.
		 */
		private final CrossReference cSourceDispatchGroupDispatchGroupCrossReference_1_0 = (CrossReference)cSourceDispatchGroupAssignment_1.eContents().get(0);
		private final RuleCall cSourceDispatchGroupDispatchGroupIIDParserRuleCall_1_0_1 = (RuleCall)cSourceDispatchGroupDispatchGroupCrossReference_1_0.eContents().get(1);
		private final Keyword cFullStopKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cSourceActionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		private final RuleCall cBoundsParserRuleCall_4 = (RuleCall)cGroup.eContents().get(4);
		/**
		 * Target dispatch group at index 5 comes after the bounds at index 4, so the body is read
		 * as source group, source action, bounds, target group, target action.
		 */
		private final Assignment cTargetDispatchGroupAssignment_5 = (Assignment)cGroup.eContents().get(5);
		private final CrossReference cTargetDispatchGroupDispatchGroupCrossReference_5_0 = (CrossReference)cTargetDispatchGroupAssignment_5.eContents().get(0);
		private final RuleCall cTargetDispatchGroupDispatchGroupIIDParserRuleCall_5_0_1 = (RuleCall)cTargetDispatchGroupDispatchGroupCrossReference_5_0.eContents().get(1);
		private final Keyword cFullStopKeyword_6 = (Keyword)cGroup.eContents().get(6);
		private final RuleCall cTargetActionParserRuleCall_7 = (RuleCall)cGroup.eContents().get(7);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{Constraint}
		public Action getConstraintAction_0() { return cConstraintAction_0; }

		public Assignment getSourceDispatchGroupAssignment_1() { return cSourceDispatchGroupAssignment_1; }

		//[DispatchGroup|IID]
		public CrossReference getSourceDispatchGroupDispatchGroupCrossReference_1_0() { return cSourceDispatchGroupDispatchGroupCrossReference_1_0; }

		//IID
		public RuleCall getSourceDispatchGroupDispatchGroupIIDParserRuleCall_1_0_1() { return cSourceDispatchGroupDispatchGroupIIDParserRuleCall_1_0_1; }

		//"."
		public Keyword getFullStopKeyword_2() { return cFullStopKeyword_2; }

		//SourceAction
		public RuleCall getSourceActionParserRuleCall_3() { return cSourceActionParserRuleCall_3; }

		//Bounds
		public RuleCall getBoundsParserRuleCall_4() { return cBoundsParserRuleCall_4; }

		public Assignment getTargetDispatchGroupAssignment_5() { return cTargetDispatchGroupAssignment_5; }

		//[DispatchGroup|IID]
		public CrossReference getTargetDispatchGroupDispatchGroupCrossReference_5_0() { return cTargetDispatchGroupDispatchGroupCrossReference_5_0; }

		//IID
		public RuleCall getTargetDispatchGroupDispatchGroupIIDParserRuleCall_5_0_1() { return cTargetDispatchGroupDispatchGroupIIDParserRuleCall_5_0_1; }

		//"."
		public Keyword getFullStopKeyword_6() { return cFullStopKeyword_6; }

		//TargetAction
		public RuleCall getTargetActionParserRuleCall_7() { return cTargetActionParserRuleCall_7; }
	}

	/**
	 * Finder for the bounds choice. The rule body is an assignment at index 0 whose child is the
	 * alternatives JitBounds, TimeBounds and InfTimeBounds, in that order.
	 */
	public class BoundsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.Bounds");
		private final Assignment cBoundsAssignment = (Assignment)rule.eContents().get(0);
		private final Alternatives cBoundsAlternatives_0 = (Alternatives)cBoundsAssignment.eContents().get(0);
		private final RuleCall cBoundsJitBoundsParserRuleCall_0_0 = (RuleCall)cBoundsAlternatives_0.eContents().get(0);
		private final RuleCall cBoundsTimeBoundsParserRuleCall_0_1 = (RuleCall)cBoundsAlternatives_0.eContents().get(1);
		private final RuleCall cBoundsInfTimeBoundsParserRuleCall_0_2 = (RuleCall)cBoundsAlternatives_0.eContents().get(2);
		
		@Override public ParserRule getRule() { return rule; }

		public Assignment getBoundsAssignment() { return cBoundsAssignment; }

		//JitBounds | TimeBounds | InfTimeBounds
		public Alternatives getBoundsAlternatives_0() { return cBoundsAlternatives_0; }

		//JitBounds
		public RuleCall getBoundsJitBoundsParserRuleCall_0_0() { return cBoundsJitBoundsParserRuleCall_0_0; }

		//TimeBounds
		public RuleCall getBoundsTimeBoundsParserRuleCall_0_1() { return cBoundsTimeBoundsParserRuleCall_0_1; }

		//InfTimeBounds
		public RuleCall getBoundsInfTimeBoundsParserRuleCall_0_2() { return cBoundsInfTimeBoundsParserRuleCall_0_2; }
	}

	/**
	 * Finder for an import statement, made of an {Import} action, the 'import' keyword and a
	 * STRING assigned as the imported URI, for example 'import "other.file"'.
	 */
	public class ImportElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.Import");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cImportAction_0 = (Action)cGroup.eContents().get(0);
		private final Keyword cImportKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cImportURIAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cImportURISTRINGTerminalRuleCall_2_0 = (RuleCall)cImportURIAssignment_2.eContents().get(0);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{Import}
		public Action getImportAction_0() { return cImportAction_0; }

		//"import"
		public Keyword getImportKeyword_1() { return cImportKeyword_1; }

		public Assignment getImportURIAssignment_2() { return cImportURIAssignment_2; }

		//STRING
		public RuleCall getImportURISTRINGTerminalRuleCall_2_0() { return cImportURISTRINGTerminalRuleCall_2_0; }
	}

	/**
	 * Finder for a decimal number, in element order: '-', INT, a group of '.' and INT, and an
	 * exponent group of 'e' or 'E', '+' or '-', and INT. '-1.5e+3' lines up as '-', 1, '.', 5,
	 * 'e', '+', 3, so the fraction and exponent digits are each separate INT tokens.
	 */
	public class EBigDecimalElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.EBigDecimal");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cHyphenMinusKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final RuleCall cINTTerminalRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Keyword cFullStopKeyword_2_0 = (Keyword)cGroup_2.eContents().get(0);
		private final RuleCall cINTTerminalRuleCall_2_1 = (RuleCall)cGroup_2.eContents().get(1);
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		/**
		 * The exponent group nests two alternatives: the letter case at index 0 and the sign at
		 * index 1, followed by the INT at index 2.
		 */
		private final Alternatives cAlternatives_3_0 = (Alternatives)cGroup_3.eContents().get(0);
		private final Keyword cEKeyword_3_0_0 = (Keyword)cAlternatives_3_0.eContents().get(0);
		private final Keyword cEKeyword_3_0_1 = (Keyword)cAlternatives_3_0.eContents().get(1);
		private final Alternatives cAlternatives_3_1 = (Alternatives)cGroup_3.eContents().get(1);
		private final Keyword cPlusSignKeyword_3_1_0 = (Keyword)cAlternatives_3_1.eContents().get(0);
		private final Keyword cHyphenMinusKeyword_3_1_1 = (Keyword)cAlternatives_3_1.eContents().get(1);
		private final RuleCall cINTTerminalRuleCall_3_2 = (RuleCall)cGroup_3.eContents().get(2);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//"-"
		public Keyword getHyphenMinusKeyword_0() { return cHyphenMinusKeyword_0; }

		//INT
		public RuleCall getINTTerminalRuleCall_1() { return cINTTerminalRuleCall_1; }

		public Group getGroup_2() { return cGroup_2; }

		//"."
		public Keyword getFullStopKeyword_2_0() { return cFullStopKeyword_2_0; }

		//INT
		public RuleCall getINTTerminalRuleCall_2_1() { return cINTTerminalRuleCall_2_1; }

		public Group getGroup_3() { return cGroup_3; }

		//"e" | "E"
		public Alternatives getAlternatives_3_0() { return cAlternatives_3_0; }

		//"e"
		public Keyword getEKeyword_3_0_0() { return cEKeyword_3_0_0; }

		//"E"
		public Keyword getEKeyword_3_0_1() { return cEKeyword_3_0_1; }

		//"+" | "-"
		public Alternatives getAlternatives_3_1() { return cAlternatives_3_1; }

		//"+"
		public Keyword getPlusSignKeyword_3_1_0() { return cPlusSignKeyword_3_1_0; }

		//"-"
		public Keyword getHyphenMinusKeyword_3_1_1() { return cHyphenMinusKeyword_3_1_1; }

		//INT
		public RuleCall getINTTerminalRuleCall_3_2() { return cINTTerminalRuleCall_3_2; }
	}

	/**
	 * Finder for a name that may be an ID or a quoted STRING; the alternatives are the rule body
	 * itself, at index 1, with no surrounding group.
	 */
	public class IDStringElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.IDString");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cIDTerminalRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cSTRINGTerminalRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		//ID | STRING
		public Alternatives getAlternatives() { return cAlternatives; }

		//ID
		public RuleCall getIDTerminalRuleCall_0() { return cIDTerminalRuleCall_0; }

		//STRING
		public RuleCall getSTRINGTerminalRuleCall_1() { return cSTRINGTerminalRuleCall_1; }
	}

	/**
	 * The body is a single INT call at index 1, with no group or alternatives around it.
	 */
	public class INTASStringElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.INTASString");
		private final RuleCall cINTTerminalRuleCall = (RuleCall)rule.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		//INT
		public RuleCall getINTTerminalRuleCall() { return cINTTerminalRuleCall; }
	}

	/**
	 * Finder for a name that may be a number or an ID, with INT tried as child 0 and ID as child
	 * 1, so both '7' and 'd1' fit.
	 */
	public class IIDElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.IID");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cINTTerminalRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cIDTerminalRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		//INT | ID
		public Alternatives getAlternatives() { return cAlternatives; }

		//INT
		public RuleCall getINTTerminalRuleCall_0() { return cINTTerminalRuleCall_0; }

		//ID
		public RuleCall getIDTerminalRuleCall_1() { return cIDTerminalRuleCall_1; }
	}

	/**
	 * Finder for a dotted resource name made of IID followed by a group of '.' and another IID,
	 * for example 'R1.P2'. Because both parts use IID, either segment may be numeric.
	 */
	public class ResourceQualifiedNameElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.ResourceQualifiedName");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cIIDParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Keyword cFullStopKeyword_1_0 = (Keyword)cGroup_1.eContents().get(0);
		private final RuleCall cIIDParserRuleCall_1_1 = (RuleCall)cGroup_1.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//IID
		public RuleCall getIIDParserRuleCall_0() { return cIIDParserRuleCall_0; }

		public Group getGroup_1() { return cGroup_1; }

		//"."
		public Keyword getFullStopKeyword_1_0() { return cFullStopKeyword_1_0; }

		//IID
		public RuleCall getIIDParserRuleCall_1_1() { return cIIDParserRuleCall_1_1; }
	}

	/**
	 * Finder for a dotted name whose first segment is read with the ID terminal and whose later
	 * segment uses IID. Unlike ResourceQualifiedName, its first segment cannot be a number.
	 */
	public class FullyQualifiedNameElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.dispatching.teditor.Dispatching.FullyQualifiedName");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cIDTerminalRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Keyword cFullStopKeyword_1_0 = (Keyword)cGroup_1.eContents().get(0);
		private final RuleCall cIIDParserRuleCall_1_1 = (RuleCall)cGroup_1.eContents().get(1);
		
		@Override public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//ID
		public RuleCall getIDTerminalRuleCall_0() { return cIDTerminalRuleCall_0; }

		public Group getGroup_1() { return cGroup_1; }

		//"."
		public Keyword getFullStopKeyword_1_0() { return cFullStopKeyword_1_0; }

		//IID
		public RuleCall getIIDParserRuleCall_1_1() { return cIIDParserRuleCall_1_1; }
	}
	
	
	/**
	 * One finder for each rule, created in the constructor and handed out unchanged by the
	 * matching get...Access method.
	 */
	private final ActivityDispatchingElements pActivityDispatching;
	private final ResourceIterationsMapEntryElements pResourceIterationsMapEntry;
	private final DispatchGroupElements pDispatchGroup;
	private final ConstraintElements pConstraint;
	private final ConstraintNestedElements pConstraintNested;
	private final JitBoundsElements pJitBounds;
	private final TimeBoundsElements pTimeBounds;
	private final InfTimeBoundsElements pInfTimeBounds;
	private final BoundsElements pBounds;
	private final SourceActionElements pSourceAction;
	private final TargetActionElements pTargetAction;
	private final NumberRepeatsElements pNumberRepeats;
	private final RangeElements pRange;
	private final ResourceYieldMapEntryElements pResourceYieldMapEntry;
	private final AttributeElements pAttribute;
	private final DispatchElements pDispatch;
	private final ParameterElements pParameter;
	private final FirstParameterReferenceElements pFirstParameterReference;
	private final ParameterReferenceElements pParameterReference;
	private final AttributesMapEntryElements pAttributesMapEntry;
	private final ImportElements pImport;
	private final EBigDecimalElements pEBigDecimal;
	private final IDStringElements pIDString;
	private final INTASStringElements pINTASString;
	private final IIDElements pIID;
	private final ResourceQualifiedNameElements pResourceQualifiedName;
	private final FullyQualifiedNameElements pFullyQualifiedName;
	
	/**
	 * Grammar resolved by internalFindGrammar; it is null when the search finds no grammar with
	 * the Dispatching name.
	 */
	private final Grammar grammar;

	/**
	 * Source of the terminal rules that the get...Rule methods at the end delegate to.
	 */
	private final TerminalsGrammarAccess gaTerminals;

	/**
	 * Assigns the grammar before creating any finder, because each finder's field initializers
	 * call getGrammar() to look up their rule; if these lines were moved below the finder
	 * creation, those lookups would see a null grammar. The order among the finders carries no
	 * dependency, since each one reads only the grammar.
	 */
	@Inject
	public DispatchingGrammarAccess(GrammarProvider grammarProvider,
		TerminalsGrammarAccess gaTerminals) {
		this.grammar = internalFindGrammar(grammarProvider);
		this.gaTerminals = gaTerminals;
		this.pActivityDispatching = new ActivityDispatchingElements();
		this.pResourceIterationsMapEntry = new ResourceIterationsMapEntryElements();
		this.pDispatchGroup = new DispatchGroupElements();
		this.pConstraint = new ConstraintElements();
		this.pConstraintNested = new ConstraintNestedElements();
		this.pJitBounds = new JitBoundsElements();
		this.pTimeBounds = new TimeBoundsElements();
		this.pInfTimeBounds = new InfTimeBoundsElements();
		this.pBounds = new BoundsElements();
		this.pSourceAction = new SourceActionElements();
		this.pTargetAction = new TargetActionElements();
		this.pNumberRepeats = new NumberRepeatsElements();
		this.pRange = new RangeElements();
		this.pResourceYieldMapEntry = new ResourceYieldMapEntryElements();
		this.pAttribute = new AttributeElements();
		this.pDispatch = new DispatchElements();
		this.pParameter = new ParameterElements();
		this.pFirstParameterReference = new FirstParameterReferenceElements();
		this.pParameterReference = new ParameterReferenceElements();
		this.pAttributesMapEntry = new AttributesMapEntryElements();
		this.pImport = new ImportElements();
		this.pEBigDecimal = new EBigDecimalElements();
		this.pIDString = new IDStringElements();
		this.pINTASString = new INTASStringElements();
		this.pIID = new IIDElements();
		this.pResourceQualifiedName = new ResourceQualifiedNameElements();
		this.pFullyQualifiedName = new FullyQualifiedNameElements();
	}

	/**
	 * Starts from the grammar that the provider returns for this access object and follows the
	 * first used grammar at each step until it finds one named
	 * org.eclipse.lsat.dispatching.teditor.Dispatching. For example, if the provider returns
	 * grammar A and A uses Dispatching first, the second pass returns Dispatching. A grammar with
	 * no used grammars ends the search with null.
	 */
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		Grammar grammar = grammarProvider.getGrammar(this);
		while (grammar != null) {
			if ("org.eclipse.lsat.dispatching.teditor.Dispatching".equals(grammar.getName())) {
				return grammar;
			}
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				// Only the first used grammar is followed, so if Dispatching is a later entry of a
				// grammar's used list, the search never reaches it.
				grammar = grammars.iterator().next();
			} else {
				return null;
			}
		}
		// Reached only once grammar is null, either because the provider returned null or because
		// a used grammar list held null, so this returns null.
		return grammar;
	}
	
	@Override
	public Grammar getGrammar() {
		return grammar;
	}
	

	public TerminalsGrammarAccess getTerminalsGrammarAccess() {
		return gaTerminals;
	}

	
	/**
	 * Access and Rule methods come in pairs: the Access method returns the cached finder, and the
	 * Rule method asks that finder for its ParserRule.
	 */
	public ActivityDispatchingElements getActivityDispatchingAccess() {
		return pActivityDispatching;
	}
	
	/**
	 * Returns the rule that ActivityDispatchingElements looked up by name, so it is null when that
	 * lookup failed.
	 */
	public ParserRule getActivityDispatchingRule() {
		return getActivityDispatchingAccess().getRule();
	} 

	public ResourceIterationsMapEntryElements getResourceIterationsMapEntryAccess() {
		return pResourceIterationsMapEntry;
	}
	
	public ParserRule getResourceIterationsMapEntryRule() {
		return getResourceIterationsMapEntryAccess().getRule();
	} 

	/**
	 * Returns the finder that holds the twelve top-level elements of the dispatch group body.
	 */
	public DispatchGroupElements getDispatchGroupAccess() {
		return pDispatchGroup;
	}
	
	public ParserRule getDispatchGroupRule() {
		return getDispatchGroupAccess().getRule();
	} 

	public ConstraintElements getConstraintAccess() {
		return pConstraint;
	}
	
	public ParserRule getConstraintRule() {
		return getConstraintAccess().getRule();
	} 

	public ConstraintNestedElements getConstraintNestedAccess() {
		return pConstraintNested;
	}
	
	public ParserRule getConstraintNestedRule() {
		return getConstraintNestedAccess().getRule();
	} 

	public JitBoundsElements getJitBoundsAccess() {
		return pJitBounds;
	}
	
	public ParserRule getJitBoundsRule() {
		return getJitBoundsAccess().getRule();
	} 

	public TimeBoundsElements getTimeBoundsAccess() {
		return pTimeBounds;
	}
	
	public ParserRule getTimeBoundsRule() {
		return getTimeBoundsAccess().getRule();
	} 

	public InfTimeBoundsElements getInfTimeBoundsAccess() {
		return pInfTimeBounds;
	}
	
	public ParserRule getInfTimeBoundsRule() {
		return getInfTimeBoundsAccess().getRule();
	} 

	/**
	 * Returns the finder whose rule body is an assignment over three bound alternatives rather
	 * than a group.
	 */
	public BoundsElements getBoundsAccess() {
		return pBounds;
	}
	
	public ParserRule getBoundsRule() {
		return getBoundsAccess().getRule();
	} 

	/**
	 * SourceAction and TargetAction finders read their rule body from index 0, unlike most others.
	 */
	public SourceActionElements getSourceActionAccess() {
		return pSourceAction;
	}
	
	public ParserRule getSourceActionRule() {
		return getSourceActionAccess().getRule();
	} 

	public TargetActionElements getTargetActionAccess() {
		return pTargetAction;
	}
	
	public ParserRule getTargetActionRule() {
		return getTargetActionAccess().getRule();
	} 

	public NumberRepeatsElements getNumberRepeatsAccess() {
		return pNumberRepeats;
	}
	
	public ParserRule getNumberRepeatsRule() {
		return getNumberRepeatsAccess().getRule();
	} 

	/**
	 * Range and NumberRepeats both create Repeat objects; their finders are returned by this
	 * method and by getNumberRepeatsAccess.
	 */
	public RangeElements getRangeAccess() {
		return pRange;
	}
	
	public ParserRule getRangeRule() {
		return getRangeAccess().getRule();
	} 

	public ResourceYieldMapEntryElements getResourceYieldMapEntryAccess() {
		return pResourceYieldMapEntry;
	}
	
	public ParserRule getResourceYieldMapEntryRule() {
		return getResourceYieldMapEntryAccess().getRule();
	} 

	public AttributeElements getAttributeAccess() {
		return pAttribute;
	}
	
	public ParserRule getAttributeRule() {
		return getAttributeAccess().getRule();
	} 

	public DispatchElements getDispatchAccess() {
		return pDispatch;
	}
	
	public ParserRule getDispatchRule() {
		return getDispatchAccess().getRule();
	} 

	public ParameterElements getParameterAccess() {
		return pParameter;
	}
	
	public ParserRule getParameterRule() {
		return getParameterAccess().getRule();
	} 

	public FirstParameterReferenceElements getFirstParameterReferenceAccess() {
		return pFirstParameterReference;
	}
	
	public ParserRule getFirstParameterReferenceRule() {
		return getFirstParameterReferenceAccess().getRule();
	} 

	public ParameterReferenceElements getParameterReferenceAccess() {
		return pParameterReference;
	}
	
	public ParserRule getParameterReferenceRule() {
		return getParameterReferenceAccess().getRule();
	} 

	public AttributesMapEntryElements getAttributesMapEntryAccess() {
		return pAttributesMapEntry;
	}
	
	public ParserRule getAttributesMapEntryRule() {
		return getAttributesMapEntryAccess().getRule();
	} 

	public ImportElements getImportAccess() {
		return pImport;
	}
	
	public ParserRule getImportRule() {
		return getImportAccess().getRule();
	} 

	/**
	 * Returns the finder used for offsets and time bound limits.
	 */
	public EBigDecimalElements getEBigDecimalAccess() {
		return pEBigDecimal;
	}
	
	public ParserRule getEBigDecimalRule() {
		return getEBigDecimalAccess().getRule();
	} 

	public IDStringElements getIDStringAccess() {
		return pIDString;
	}
	
	public ParserRule getIDStringRule() {
		return getIDStringAccess().getRule();
	} 

	public INTASStringElements getINTASStringAccess() {
		return pINTASString;
	}
	
	public ParserRule getINTASStringRule() {
		return getINTASStringAccess().getRule();
	} 

	public IIDElements getIIDAccess() {
		return pIID;
	}
	
	public ParserRule getIIDRule() {
		return getIIDAccess().getRule();
	} 

	public ResourceQualifiedNameElements getResourceQualifiedNameAccess() {
		return pResourceQualifiedName;
	}
	
	public ParserRule getResourceQualifiedNameRule() {
		return getResourceQualifiedNameAccess().getRule();
	} 

	public FullyQualifiedNameElements getFullyQualifiedNameAccess() {
		return pFullyQualifiedName;
	}
	
	public ParserRule getFullyQualifiedNameRule() {
		return getFullyQualifiedNameAccess().getRule();
	} 

	/**
	 * Terminal getters delegate to the injected TerminalsGrammarAccess, so the INT, ID and STRING
	 * calls used by the rules above resolve to terminals that are not defined in this grammar.
	 */
	public TerminalRule getINTRule() {
		return gaTerminals.getINTRule();
	} 

	public TerminalRule getIDRule() {
		return gaTerminals.getIDRule();
	} 

	public TerminalRule getSTRINGRule() {
		return gaTerminals.getSTRINGRule();
	} 

	/**
	 * Comment, whitespace and ANY_OTHER terminals also come from the terminals access; no finder
	 * in this class refers to them directly.
	 */
	public TerminalRule getML_COMMENTRule() {
		return gaTerminals.getML_COMMENTRule();
	} 

	public TerminalRule getSL_COMMENTRule() {
		return gaTerminals.getSL_COMMENTRule();
	} 

	public TerminalRule getWSRule() {
		return gaTerminals.getWSRule();
	} 

	public TerminalRule getANY_OTHERRule() {
		return gaTerminals.getANY_OTHERRule();
	} 
}
