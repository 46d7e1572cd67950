/*
 * Exposes the Activity grammar as typed handles to its rules and their parts, for parsing,
 * formatting, content assist and other services that need to point at a specific keyword,
 * assignment or cross reference. Each nested finder looks up one parser rule or enum rule by its
 * fully qualified name, then walks fixed child positions of that rule's body to cache every group,
 * alternative, keyword, assignment, cross reference and rule call as a final field. The
 * constructor first resolves the grammar, then builds every finder, and the finders' field
 * initialisers read that grammar through getGrammar(), so the grammar field must be set before any
 * finder exists. The outer getters hand back these cached finders and their rules, and the
 * terminal rules ID, INT, STRING, comments, whitespace and ANY_OTHER are forwarded to the injected
 * terminals access.
 */
package org.eclipse.lsat.activity.teditor.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.CrossReference;
import org.eclipse.xtext.EnumLiteralDeclaration;
import org.eclipse.xtext.EnumRule;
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
 * Guice keeps a single instance per injector, so the finder objects built in the constructor are
 * created once and shared by every component that injects this access; all of them are final, so
 * nothing here changes after construction.
 */
@Singleton
public class ActivityGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	
	/**
	 * Finder for the root rule: one or more imports must come first, then any number of activities
	 * and events in any mix. For a file with two imports followed by an activity, an event and a
	 * second activity, the parsed ActivitySet gets two imports, two activities and one event,
	 * because each pass of the repeated alternatives appends to exactly one of the two lists.
	 */
	public class ActivitySetElements extends AbstractParserRuleElementFinder {
		/**
		 * The lookup uses the fully qualified rule name; if it yields null, the next initialiser
		 * throws NullPointerException while this finder is constructed, which happens inside the
		 * outer constructor and aborts creation of the whole access.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.ActivitySet");
		/**
		 * Index 0 of a rule's contents is its declared return type reference and index 1 is its
		 * body, which is why every finder starts at get(1); here the body is a group, and a body
		 * of any other shape makes this cast throw ClassCastException.
		 */
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The leading action makes the parser create an ActivitySet object first, so the root
		 * object exists before the first import is assigned into it.
		 */
		private final Action cActivitySetAction_0 = (Action)cGroup.eContents().get(0);
		/**
		 * The '+=' assignment with a '+' cardinality means at least one import is required, and
		 * every match is appended to the imports list in source order.
		 */
		private final Assignment cImportsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cImportsImportParserRuleCall_1_0 = (RuleCall)cImportsAssignment_1.eContents().get(0);
		/**
		 * Position 2 of the root group is the repeated alternatives; each iteration picks either
		 * the activity branch at index 0 or the event branch at index 1, so activities and events
		 * may interleave freely after the imports.
		 */
		private final Alternatives cAlternatives_2 = (Alternatives)cGroup.eContents().get(2);
		private final Assignment cActivitiesAssignment_2_0 = (Assignment)cAlternatives_2.eContents().get(0);
		/**
		 * Assignments hold a single child at index 0, the rule call that produces the value; that
		 * is why every assignment-to-rule-call step in this document reads get(0).
		 */
		private final RuleCall cActivitiesActivityParserRuleCall_2_0_0 = (RuleCall)cActivitiesAssignment_2_0.eContents().get(0);
		private final Assignment cEventsAssignment_2_1 = (Assignment)cAlternatives_2.eContents().get(1);
		private final RuleCall cEventsEventParserRuleCall_2_1_0 = (RuleCall)cEventsAssignment_2_1.eContents().get(0);
		
		//ActivitySet:
		//	{ActivitySet} imports+=Import+ (activities+=Activity | events+=Event)*;
		@Override public ParserRule getRule() { return rule; }

		//{ActivitySet} imports+=Import+ (activities+=Activity | events+=Event)*
		public Group getGroup() { return cGroup; }

		//{ActivitySet}
		public Action getActivitySetAction_0() { return cActivitySetAction_0; }

		//imports+=Import+
		public Assignment getImportsAssignment_1() { return cImportsAssignment_1; }

		//Import
		public RuleCall getImportsImportParserRuleCall_1_0() { return cImportsImportParserRuleCall_1_0; }

		//(activities+=Activity | events+=Event)*
		public Alternatives getAlternatives_2() { return cAlternatives_2; }

		//activities+=Activity
		public Assignment getActivitiesAssignment_2_0() { return cActivitiesAssignment_2_0; }

		//Activity
		public RuleCall getActivitiesActivityParserRuleCall_2_0_0() { return cActivitiesActivityParserRuleCall_2_0_0; }

		//events+=Event
		public Assignment getEventsAssignment_2_1() { return cEventsAssignment_2_1; }

		//Event
		public RuleCall getEventsEventParserRuleCall_2_1_0() { return cEventsEventParserRuleCall_2_1_0; }
	}

	/**
	 * Finder for the import statement: the keyword import followed by a STRING token that is
	 * stored in importURI, e.g. `import "setup.machine"` yields one Import whose importURI comes
	 * from the quoted text.
	 */
	public class ImportElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.Import");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cImportKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cImportURIAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The value comes from the STRING terminal, so an unquoted name after import does not
		 * match this rule.
		 */
		private final RuleCall cImportURISTRINGTerminalRuleCall_1_0 = (RuleCall)cImportURIAssignment_1.eContents().get(0);
		
		//Import:
		//	'import' importURI=STRING;
		@Override public ParserRule getRule() { return rule; }

		//'import' importURI=STRING
		public Group getGroup() { return cGroup; }

		//'import'
		public Keyword getImportKeyword_0() { return cImportKeyword_0; }

		//importURI=STRING
		public Assignment getImportURIAssignment_1() { return cImportURIAssignment_1; }

		//STRING
		public RuleCall getImportURISTRINGTerminalRuleCall_1_0() { return cImportURISTRINGTerminalRuleCall_1_0; }
	}

	/**
	 * Finder for one activity block. Its top group has thirteen direct children, indices 0 to 12,
	 * in this order: keyword, name, open brace, the optional prerequisites block, the actions
	 * keyword and its braced node list, then the actionFlow keyword and its braced edge list, and
	 * the final closing brace.
	 */
	public class ActivityElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.Activity");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cActivityKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The activity name goes through IID, so both a plain identifier and a bare integer are
		 * accepted as a name.
		 */
		private final RuleCall cNameIIDParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_2 = (Keyword)cGroup.eContents().get(2);
		/**
		 * The whole optional prerequisites block is one nested group at index 3; its keyword,
		 * braces and assignment are indexed 0 to 3 inside that group rather than in the outer
		 * group.
		 */
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Keyword cPrerequisitesKeyword_3_0 = (Keyword)cGroup_3.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_3_1 = (Keyword)cGroup_3.eContents().get(1);
		/**
		 * Prerequisites are collected with '+=' under a '*' cardinality, so an empty
		 * `prerequisites { }` block is accepted and leaves the list empty.
		 */
		private final Assignment cPrerequisitesAssignment_3_2 = (Assignment)cGroup_3.eContents().get(2);
		private final RuleCall cPrerequisitesLocationPrerequisiteParserRuleCall_3_2_0 = (RuleCall)cPrerequisitesAssignment_3_2.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_3_3 = (Keyword)cGroup_3.eContents().get(3);
		/**
		 * Child positions are structural, not textual: the actions keyword stays at index 4
		 * whether or not the source text contains a prerequisites block, because the optional
		 * group always occupies index 3.
		 */
		private final Keyword cActionsKeyword_4 = (Keyword)cGroup.eContents().get(4);
		private final Keyword cLeftCurlyBracketKeyword_5 = (Keyword)cGroup.eContents().get(5);
		/**
		 * Each action inside the actions braces is parsed by the Node rule and appended to nodes;
		 * zero nodes are allowed.
		 */
		private final Assignment cNodesAssignment_6 = (Assignment)cGroup.eContents().get(6);
		private final RuleCall cNodesNodeParserRuleCall_6_0 = (RuleCall)cNodesAssignment_6.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_7 = (Keyword)cGroup.eContents().get(7);
		/**
		 * The actionFlow section is mandatory, even when it holds no edges, because its keyword
		 * and braces sit directly in the required top group.
		 */
		private final Keyword cActionFlowKeyword_8 = (Keyword)cGroup.eContents().get(8);
		private final Keyword cLeftCurlyBracketKeyword_9 = (Keyword)cGroup.eContents().get(9);
		/**
		 * Each flow statement is parsed through the Edges rule and appended to edges; a chain such
		 * as `a -> b -> c` arrives as one Edges entry whose target is a nested edge.
		 */
		private final Assignment cEdgesAssignment_10 = (Assignment)cGroup.eContents().get(10);
		private final RuleCall cEdgesEdgesParserRuleCall_10_0 = (RuleCall)cEdgesAssignment_10.eContents().get(0);
		/**
		 * This brace closes the actionFlow section at index 11; the brace at index 12 closes the
		 * whole activity, so both are required for the activity to end.
		 */
		private final Keyword cRightCurlyBracketKeyword_11 = (Keyword)cGroup.eContents().get(11);
		private final Keyword cRightCurlyBracketKeyword_12 = (Keyword)cGroup.eContents().get(12);
		
		//Activity:
		//	'activity' name=IID '{' ('prerequisites' '{' prerequisites+=LocationPrerequisite* '}' )?'actions' '{' nodes+=Node* '}'
		//	'actionFlow' '{' edges+=Edges* '}' '}';
		@Override public ParserRule getRule() { return rule; }

		//'activity' name=IID '{' ('prerequisites' '{' prerequisites+=LocationPrerequisite* '}' )?'actions' '{' nodes+=Node* '}'
		//'actionFlow' '{' edges+=Edges* '}' '}'
		public Group getGroup() { return cGroup; }

		//'activity'
		public Keyword getActivityKeyword_0() { return cActivityKeyword_0; }

		//name=IID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//IID
		public RuleCall getNameIIDParserRuleCall_1_0() { return cNameIIDParserRuleCall_1_0; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_2() { return cLeftCurlyBracketKeyword_2; }

		//('prerequisites' '{' prerequisites+=LocationPrerequisite* '}' )?
		public Group getGroup_3() { return cGroup_3; }

		//'prerequisites'
		public Keyword getPrerequisitesKeyword_3_0() { return cPrerequisitesKeyword_3_0; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_3_1() { return cLeftCurlyBracketKeyword_3_1; }

		//prerequisites+=LocationPrerequisite*
		public Assignment getPrerequisitesAssignment_3_2() { return cPrerequisitesAssignment_3_2; }

		//LocationPrerequisite
		public RuleCall getPrerequisitesLocationPrerequisiteParserRuleCall_3_2_0() { return cPrerequisitesLocationPrerequisiteParserRuleCall_3_2_0; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_3_3() { return cRightCurlyBracketKeyword_3_3; }

		//'actions'
		public Keyword getActionsKeyword_4() { return cActionsKeyword_4; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_5() { return cLeftCurlyBracketKeyword_5; }

		//nodes+=Node*
		public Assignment getNodesAssignment_6() { return cNodesAssignment_6; }

		//Node
		public RuleCall getNodesNodeParserRuleCall_6_0() { return cNodesNodeParserRuleCall_6_0; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_7() { return cRightCurlyBracketKeyword_7; }

		//'actionFlow'
		public Keyword getActionFlowKeyword_8() { return cActionFlowKeyword_8; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_9() { return cLeftCurlyBracketKeyword_9; }

		//edges+=Edges*
		public Assignment getEdgesAssignment_10() { return cEdgesAssignment_10; }

		//Edges
		public RuleCall getEdgesEdgesParserRuleCall_10_0() { return cEdgesEdgesParserRuleCall_10_0; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_11() { return cRightCurlyBracketKeyword_11; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_12() { return cRightCurlyBracketKeyword_12; }
	}

	/**
	 * Finder for the name syntax used by every resource cross reference in this grammar: an IID
	 * optionally followed by a dot and a second IID. Both `robot` and `robot.left` match; the rule
	 * assigns nothing itself, it only shapes the text that the cross references resolve.
	 */
	public class ResourceQualifiedNameElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.ResourceQualifiedName");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * Both parts are plain rule calls without assignments, so no feature of any object is set
		 * by this rule.
		 */
		private final RuleCall cIIDParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		/**
		 * The optional dotted suffix is one nested group at index 1, holding the dot keyword at
		 * index 0 and the second IID call at index 1.
		 */
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Keyword cFullStopKeyword_1_0 = (Keyword)cGroup_1.eContents().get(0);
		private final RuleCall cIIDParserRuleCall_1_1 = (RuleCall)cGroup_1.eContents().get(1);
		
		//ResourceQualifiedName:
		//	IID ('.' IID)?;
		@Override public ParserRule getRule() { return rule; }

		//IID ('.' IID)?
		public Group getGroup() { return cGroup; }

		//IID
		public RuleCall getIIDParserRuleCall_0() { return cIIDParserRuleCall_0; }

		//('.' IID)?
		public Group getGroup_1() { return cGroup_1; }

		//'.'
		public Keyword getFullStopKeyword_1_0() { return cFullStopKeyword_1_0; }

		//IID
		public RuleCall getIIDParserRuleCall_1_1() { return cIIDParserRuleCall_1_1; }
	}

	/**
	 * Finder for a location prerequisite of the form `resource.peripheral at position`, e.g.
	 * `robot.arm at home` names resource robot, peripheral arm and symbolic position home. All
	 * three values are cross references, so they hold links to objects declared elsewhere,
	 * resolved by name.
	 */
	public class LocationPrerequisiteElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.LocationPrerequisite");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cResourceAssignment_0 = (Assignment)cGroup.eContents().get(0);
		/**
		 * A cross reference's contents hold its target type reference at index 0 and the terminal
		 * that supplies the name at index 1, which is why every cross-reference-to-rule-call step
		 * in this document reads get(1).
		 */
		private final CrossReference cResourceIResourceCrossReference_0_0 = (CrossReference)cResourceAssignment_0.eContents().get(0);
		/**
		 * The resource name is written with ResourceQualifiedName, so it may be one IID or two
		 * IIDs joined by a dot.
		 */
		private final RuleCall cResourceIResourceResourceQualifiedNameParserRuleCall_0_0_1 = (RuleCall)cResourceIResourceCrossReference_0_0.eContents().get(1);
		/**
		 * This dot separates resource from peripheral and is a keyword of this rule, distinct from
		 * the optional dot inside ResourceQualifiedName.
		 */
		private final Keyword cFullStopKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cPeripheralAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final CrossReference cPeripheralPeripheralCrossReference_2_0 = (CrossReference)cPeripheralAssignment_2.eContents().get(0);
		/**
		 * The peripheral name is a single IID, so no dotted form is accepted here.
		 */
		private final RuleCall cPeripheralPeripheralIIDParserRuleCall_2_0_1 = (RuleCall)cPeripheralPeripheralCrossReference_2_0.eContents().get(1);
		/**
		 * The keyword at separates the peripheral from the position; it must appear between them,
		 * at index 3 of the group.
		 */
		private final Keyword cAtKeyword_3 = (Keyword)cGroup.eContents().get(3);
		private final Assignment cPositionAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final CrossReference cPositionSymbolicPositionCrossReference_4_0 = (CrossReference)cPositionAssignment_4.eContents().get(0);
		/**
		 * The position is a SymbolicPosition referenced by one IID.
		 */
		private final RuleCall cPositionSymbolicPositionIIDParserRuleCall_4_0_1 = (RuleCall)cPositionSymbolicPositionCrossReference_4_0.eContents().get(1);
		
		//LocationPrerequisite:
		//	resource=[IResource|ResourceQualifiedName] '.' peripheral=[Peripheral|IID] 'at' position=[SymbolicPosition|IID];
		@Override public ParserRule getRule() { return rule; }

		//resource=[IResource|ResourceQualifiedName] '.' peripheral=[Peripheral|IID] 'at' position=[SymbolicPosition|IID]
		public Group getGroup() { return cGroup; }

		//resource=[IResource|ResourceQualifiedName]
		public Assignment getResourceAssignment_0() { return cResourceAssignment_0; }

		//[IResource|ResourceQualifiedName]
		public CrossReference getResourceIResourceCrossReference_0_0() { return cResourceIResourceCrossReference_0_0; }

		//ResourceQualifiedName
		public RuleCall getResourceIResourceResourceQualifiedNameParserRuleCall_0_0_1() { return cResourceIResourceResourceQualifiedNameParserRuleCall_0_0_1; }

		//'.'
		public Keyword getFullStopKeyword_1() { return cFullStopKeyword_1; }

		//peripheral=[Peripheral|IID]
		public Assignment getPeripheralAssignment_2() { return cPeripheralAssignment_2; }

		//[Peripheral|IID]
		public CrossReference getPeripheralPeripheralCrossReference_2_0() { return cPeripheralPeripheralCrossReference_2_0; }

		//IID
		public RuleCall getPeripheralPeripheralIIDParserRuleCall_2_0_1() { return cPeripheralPeripheralIIDParserRuleCall_2_0_1; }

		//'at'
		public Keyword getAtKeyword_3() { return cAtKeyword_3; }

		//position=[SymbolicPosition|IID]
		public Assignment getPositionAssignment_4() { return cPositionAssignment_4; }

		//[SymbolicPosition|IID]
		public CrossReference getPositionSymbolicPositionCrossReference_4_0() { return cPositionSymbolicPositionCrossReference_4_0; }

		//IID
		public RuleCall getPositionSymbolicPositionIIDParserRuleCall_4_0_1() { return cPositionSymbolicPositionIIDParserRuleCall_4_0_1; }
	}

	/**
	 * Finder for the choice between the six kinds of action that can appear inside an actions
	 * block. The body is a plain alternatives element with one rule call per kind and no
	 * assignments, so the object produced is whatever the chosen rule creates.
	 */
	public class NodeElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.Node");
		/**
		 * The body here is an alternatives element rather than a group, so the cast at index 1
		 * targets Alternatives.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		/**
		 * Index positions follow the written order of the alternatives: Claim at 0 through
		 * RaiseEvent at 5; reordering the grammar would require these indices to move with it.
		 */
		private final RuleCall cClaimParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cReleaseParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		private final RuleCall cSimpleActionParserRuleCall_2 = (RuleCall)cAlternatives.eContents().get(2);
		private final RuleCall cMoveParserRuleCall_3 = (RuleCall)cAlternatives.eContents().get(3);
		private final RuleCall cRequireEventParserRuleCall_4 = (RuleCall)cAlternatives.eContents().get(4);
		private final RuleCall cRaiseEventParserRuleCall_5 = (RuleCall)cAlternatives.eContents().get(5);
		
		//Node:
		//	Claim | Release | SimpleAction | Move | RequireEvent | RaiseEvent;
		@Override public ParserRule getRule() { return rule; }

		//Claim | Release | SimpleAction | Move | RequireEvent | RaiseEvent
		public Alternatives getAlternatives() { return cAlternatives; }

		//Claim
		public RuleCall getClaimParserRuleCall_0() { return cClaimParserRuleCall_0; }

		//Release
		public RuleCall getReleaseParserRuleCall_1() { return cReleaseParserRuleCall_1; }

		//SimpleAction
		public RuleCall getSimpleActionParserRuleCall_2() { return cSimpleActionParserRuleCall_2; }

		//Move
		public RuleCall getMoveParserRuleCall_3() { return cMoveParserRuleCall_3; }

		//RequireEvent
		public RuleCall getRequireEventParserRuleCall_4() { return cRequireEventParserRuleCall_4; }

		//RaiseEvent
		public RuleCall getRaiseEventParserRuleCall_5() { return cRaiseEventParserRuleCall_5; }
	}

	/**
	 * Finder for a claim action such as `c1 : claim robot` or `c1 : ["in"] passive claim robot
	 * ["out"]`. Optional trace points may wrap the statement on either side, the passive keyword
	 * is optional, and the claimed resource is a cross reference written with
	 * ResourceQualifiedName.
	 */
	public class ClaimElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.Claim");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The action creates the Claim object before any feature is set, so a claim with only name
		 * and resource still yields a Claim instance.
		 */
		private final Action cClaimAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIIDParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Keyword cColonKeyword_2 = (Keyword)cGroup.eContents().get(2);
		/**
		 * Optional choice before the claim keyword: one trace point is stored as entry; two trace
		 * points store the first as outerEntry and the second as entry. For `c1 : ["a"] ["b"]
		 * claim robot`, outerEntry holds "a" and entry holds "b".
		 */
		private final Alternatives cAlternatives_3 = (Alternatives)cGroup.eContents().get(3);
		private final Assignment cEntryAssignment_3_0 = (Assignment)cAlternatives_3.eContents().get(0);
		private final RuleCall cEntryTracePointParserRuleCall_3_0_0 = (RuleCall)cEntryAssignment_3_0.eContents().get(0);
		/**
		 * The two-point branch is a nested group at index 1 of the alternatives, with outerEntry
		 * at index 0 and entry at index 1 inside it.
		 */
		private final Group cGroup_3_1 = (Group)cAlternatives_3.eContents().get(1);
		private final Assignment cOuterEntryAssignment_3_1_0 = (Assignment)cGroup_3_1.eContents().get(0);
		private final RuleCall cOuterEntryTracePointParserRuleCall_3_1_0_0 = (RuleCall)cOuterEntryAssignment_3_1_0.eContents().get(0);
		/**
		 * Both entry assignments in this rule target the same feature, entry, so at most one of
		 * them sets it per parse.
		 */
		private final Assignment cEntryAssignment_3_1_1 = (Assignment)cGroup_3_1.eContents().get(1);
		private final RuleCall cEntryTracePointParserRuleCall_3_1_1_0 = (RuleCall)cEntryAssignment_3_1_1.eContents().get(0);
		/**
		 * The '?=' assignment sets passive to true only when the keyword passive is present and
		 * leaves it false otherwise.
		 */
		private final Assignment cPassiveAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final Keyword cPassivePassiveKeyword_4_0 = (Keyword)cPassiveAssignment_4.eContents().get(0);
		private final Keyword cClaimKeyword_5 = (Keyword)cGroup.eContents().get(5);
		/**
		 * The resource is the sixth child of the group; the preceding children are action, name,
		 * colon, entry choice, passive flag and the claim keyword.
		 */
		private final Assignment cResourceAssignment_6 = (Assignment)cGroup.eContents().get(6);
		private final CrossReference cResourceIResourceCrossReference_6_0 = (CrossReference)cResourceAssignment_6.eContents().get(0);
		private final RuleCall cResourceIResourceResourceQualifiedNameParserRuleCall_6_0_1 = (RuleCall)cResourceIResourceCrossReference_6_0.eContents().get(1);
		/**
		 * Optional choice after the resource, mirrored on the entry side: one trace point is
		 * stored as exit; two store the first as exit and the second as outerExit. For `... claim
		 * robot ["x"] ["y"]`, exit holds "x" and outerExit holds "y", so the outer points are
		 * always the outermost in the text.
		 */
		private final Alternatives cAlternatives_7 = (Alternatives)cGroup.eContents().get(7);
		private final Assignment cExitAssignment_7_0 = (Assignment)cAlternatives_7.eContents().get(0);
		private final RuleCall cExitTracePointParserRuleCall_7_0_0 = (RuleCall)cExitAssignment_7_0.eContents().get(0);
		private final Group cGroup_7_1 = (Group)cAlternatives_7.eContents().get(1);
		private final Assignment cExitAssignment_7_1_0 = (Assignment)cGroup_7_1.eContents().get(0);
		private final RuleCall cExitTracePointParserRuleCall_7_1_0_0 = (RuleCall)cExitAssignment_7_1_0.eContents().get(0);
		/**
		 * outerExit is only set in the two-point branch; a single trailing trace point leaves it
		 * unset.
		 */
		private final Assignment cOuterExitAssignment_7_1_1 = (Assignment)cGroup_7_1.eContents().get(1);
		private final RuleCall cOuterExitTracePointParserRuleCall_7_1_1_0 = (RuleCall)cOuterExitAssignment_7_1_1.eContents().get(0);
		
		//Claim:
		//	{Claim} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? passive?='passive'? 'claim'
		//	resource=[IResource|ResourceQualifiedName] (exit=TracePoint | exit=TracePoint outerExit=TracePoint)?;
		@Override public ParserRule getRule() { return rule; }

		//{Claim} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? passive?='passive'? 'claim'
		//resource=[IResource|ResourceQualifiedName] (exit=TracePoint | exit=TracePoint outerExit=TracePoint)?
		public Group getGroup() { return cGroup; }

		//{Claim}
		public Action getClaimAction_0() { return cClaimAction_0; }

		//name=IID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//IID
		public RuleCall getNameIIDParserRuleCall_1_0() { return cNameIIDParserRuleCall_1_0; }

		//':'
		public Keyword getColonKeyword_2() { return cColonKeyword_2; }

		//(entry=TracePoint | outerEntry=TracePoint entry=TracePoint)?
		public Alternatives getAlternatives_3() { return cAlternatives_3; }

		//entry=TracePoint
		public Assignment getEntryAssignment_3_0() { return cEntryAssignment_3_0; }

		//TracePoint
		public RuleCall getEntryTracePointParserRuleCall_3_0_0() { return cEntryTracePointParserRuleCall_3_0_0; }

		//outerEntry=TracePoint entry=TracePoint
		public Group getGroup_3_1() { return cGroup_3_1; }

		//outerEntry=TracePoint
		public Assignment getOuterEntryAssignment_3_1_0() { return cOuterEntryAssignment_3_1_0; }

		//TracePoint
		public RuleCall getOuterEntryTracePointParserRuleCall_3_1_0_0() { return cOuterEntryTracePointParserRuleCall_3_1_0_0; }

		//entry=TracePoint
		public Assignment getEntryAssignment_3_1_1() { return cEntryAssignment_3_1_1; }

		//TracePoint
		public RuleCall getEntryTracePointParserRuleCall_3_1_1_0() { return cEntryTracePointParserRuleCall_3_1_1_0; }

		//passive?='passive'?
		public Assignment getPassiveAssignment_4() { return cPassiveAssignment_4; }

		//'passive'
		public Keyword getPassivePassiveKeyword_4_0() { return cPassivePassiveKeyword_4_0; }

		//'claim'
		public Keyword getClaimKeyword_5() { return cClaimKeyword_5; }

		//resource=[IResource|ResourceQualifiedName]
		public Assignment getResourceAssignment_6() { return cResourceAssignment_6; }

		//[IResource|ResourceQualifiedName]
		public CrossReference getResourceIResourceCrossReference_6_0() { return cResourceIResourceCrossReference_6_0; }

		//ResourceQualifiedName
		public RuleCall getResourceIResourceResourceQualifiedNameParserRuleCall_6_0_1() { return cResourceIResourceResourceQualifiedNameParserRuleCall_6_0_1; }

		//(exit=TracePoint | exit=TracePoint outerExit=TracePoint)?
		public Alternatives getAlternatives_7() { return cAlternatives_7; }

		//exit=TracePoint
		public Assignment getExitAssignment_7_0() { return cExitAssignment_7_0; }

		//TracePoint
		public RuleCall getExitTracePointParserRuleCall_7_0_0() { return cExitTracePointParserRuleCall_7_0_0; }

		//exit=TracePoint outerExit=TracePoint
		public Group getGroup_7_1() { return cGroup_7_1; }

		//exit=TracePoint
		public Assignment getExitAssignment_7_1_0() { return cExitAssignment_7_1_0; }

		//TracePoint
		public RuleCall getExitTracePointParserRuleCall_7_1_0_0() { return cExitTracePointParserRuleCall_7_1_0_0; }

		//outerExit=TracePoint
		public Assignment getOuterExitAssignment_7_1_1() { return cOuterExitAssignment_7_1_1; }

		//TracePoint
		public RuleCall getOuterExitTracePointParserRuleCall_7_1_1_0() { return cOuterExitTracePointParserRuleCall_7_1_1_0; }
	}

	/**
	 * Finder for a release action, shaped like Claim but without the passive flag, e.g. `r1 :
	 * ["in"] release robot`. The trace point rules on both sides are the same as for Claim: one
	 * point fills entry or exit, two points add outerEntry before or outerExit after.
	 */
	public class ReleaseElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.Release");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cReleaseAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIIDParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Keyword cColonKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Alternatives cAlternatives_3 = (Alternatives)cGroup.eContents().get(3);
		private final Assignment cEntryAssignment_3_0 = (Assignment)cAlternatives_3.eContents().get(0);
		private final RuleCall cEntryTracePointParserRuleCall_3_0_0 = (RuleCall)cEntryAssignment_3_0.eContents().get(0);
		private final Group cGroup_3_1 = (Group)cAlternatives_3.eContents().get(1);
		private final Assignment cOuterEntryAssignment_3_1_0 = (Assignment)cGroup_3_1.eContents().get(0);
		private final RuleCall cOuterEntryTracePointParserRuleCall_3_1_0_0 = (RuleCall)cOuterEntryAssignment_3_1_0.eContents().get(0);
		private final Assignment cEntryAssignment_3_1_1 = (Assignment)cGroup_3_1.eContents().get(1);
		private final RuleCall cEntryTracePointParserRuleCall_3_1_1_0 = (RuleCall)cEntryAssignment_3_1_1.eContents().get(0);
		/**
		 * Because there is no passive assignment, the release keyword sits at index 4 and every
		 * later child is one position earlier than in ClaimElements, so field indices cannot be
		 * copied between the two finders.
		 */
		private final Keyword cReleaseKeyword_4 = (Keyword)cGroup.eContents().get(4);
		/**
		 * The released resource is a cross reference resolved by a ResourceQualifiedName at index
		 * 5.
		 */
		private final Assignment cResourceAssignment_5 = (Assignment)cGroup.eContents().get(5);
		private final CrossReference cResourceIResourceCrossReference_5_0 = (CrossReference)cResourceAssignment_5.eContents().get(0);
		private final RuleCall cResourceIResourceResourceQualifiedNameParserRuleCall_5_0_1 = (RuleCall)cResourceIResourceCrossReference_5_0.eContents().get(1);
		/**
		 * The exit choice is the last child, at index 6, with the single-point branch at 0 and the
		 * exit-plus-outerExit branch at 1.
		 */
		private final Alternatives cAlternatives_6 = (Alternatives)cGroup.eContents().get(6);
		private final Assignment cExitAssignment_6_0 = (Assignment)cAlternatives_6.eContents().get(0);
		private final RuleCall cExitTracePointParserRuleCall_6_0_0 = (RuleCall)cExitAssignment_6_0.eContents().get(0);
		private final Group cGroup_6_1 = (Group)cAlternatives_6.eContents().get(1);
		private final Assignment cExitAssignment_6_1_0 = (Assignment)cGroup_6_1.eContents().get(0);
		private final RuleCall cExitTracePointParserRuleCall_6_1_0_0 = (RuleCall)cExitAssignment_6_1_0.eContents().get(0);
		private final Assignment cOuterExitAssignment_6_1_1 = (Assignment)cGroup_6_1.eContents().get(1);
		private final RuleCall cOuterExitTracePointParserRuleCall_6_1_1_0 = (RuleCall)cOuterExitAssignment_6_1_1.eContents().get(0);
		
		//Release:
		//	{Release} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? 'release'
		//	resource=[IResource|ResourceQualifiedName] (exit=TracePoint | exit=TracePoint outerExit=TracePoint)?;
		@Override public ParserRule getRule() { return rule; }

		//{Release} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? 'release'
		//resource=[IResource|ResourceQualifiedName] (exit=TracePoint | exit=TracePoint outerExit=TracePoint)?
		public Group getGroup() { return cGroup; }

		//{Release}
		public Action getReleaseAction_0() { return cReleaseAction_0; }

		//name=IID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//IID
		public RuleCall getNameIIDParserRuleCall_1_0() { return cNameIIDParserRuleCall_1_0; }

		//':'
		public Keyword getColonKeyword_2() { return cColonKeyword_2; }

		//(entry=TracePoint | outerEntry=TracePoint entry=TracePoint)?
		public Alternatives getAlternatives_3() { return cAlternatives_3; }

		//entry=TracePoint
		public Assignment getEntryAssignment_3_0() { return cEntryAssignment_3_0; }

		//TracePoint
		public RuleCall getEntryTracePointParserRuleCall_3_0_0() { return cEntryTracePointParserRuleCall_3_0_0; }

		//outerEntry=TracePoint entry=TracePoint
		public Group getGroup_3_1() { return cGroup_3_1; }

		//outerEntry=TracePoint
		public Assignment getOuterEntryAssignment_3_1_0() { return cOuterEntryAssignment_3_1_0; }

		//TracePoint
		public RuleCall getOuterEntryTracePointParserRuleCall_3_1_0_0() { return cOuterEntryTracePointParserRuleCall_3_1_0_0; }

		//entry=TracePoint
		public Assignment getEntryAssignment_3_1_1() { return cEntryAssignment_3_1_1; }

		//TracePoint
		public RuleCall getEntryTracePointParserRuleCall_3_1_1_0() { return cEntryTracePointParserRuleCall_3_1_1_0; }

		//'release'
		public Keyword getReleaseKeyword_4() { return cReleaseKeyword_4; }

		//resource=[IResource|ResourceQualifiedName]
		public Assignment getResourceAssignment_5() { return cResourceAssignment_5; }

		//[IResource|ResourceQualifiedName]
		public CrossReference getResourceIResourceCrossReference_5_0() { return cResourceIResourceCrossReference_5_0; }

		//ResourceQualifiedName
		public RuleCall getResourceIResourceResourceQualifiedNameParserRuleCall_5_0_1() { return cResourceIResourceResourceQualifiedNameParserRuleCall_5_0_1; }

		//(exit=TracePoint | exit=TracePoint outerExit=TracePoint)?
		public Alternatives getAlternatives_6() { return cAlternatives_6; }

		//exit=TracePoint
		public Assignment getExitAssignment_6_0() { return cExitAssignment_6_0; }

		//TracePoint
		public RuleCall getExitTracePointParserRuleCall_6_0_0() { return cExitTracePointParserRuleCall_6_0_0; }

		//exit=TracePoint outerExit=TracePoint
		public Group getGroup_6_1() { return cGroup_6_1; }

		//exit=TracePoint
		public Assignment getExitAssignment_6_1_0() { return cExitAssignment_6_1_0; }

		//TracePoint
		public RuleCall getExitTracePointParserRuleCall_6_1_0_0() { return cExitTracePointParserRuleCall_6_1_0_0; }

		//outerExit=TracePoint
		public Assignment getOuterExitAssignment_6_1_1() { return cOuterExitAssignment_6_1_1; }

		//TracePoint
		public RuleCall getOuterExitTracePointParserRuleCall_6_1_1_0() { return cOuterExitTracePointParserRuleCall_6_1_1_0; }
	}

	/**
	 * Finder for a plain action that names a resource directly, without a leading keyword,
	 * optionally followed by a peripheral and an action type, and always ended by a scheduling
	 * keyword. For `a1 : robot.arm.grip ASAP`, resource, peripheral and type are cross references
	 * and schedulingType is the ASAP literal; `a1 : robot ALAP` leaves peripheral and type unset.
	 */
	public class SimpleActionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.SimpleAction");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cSimpleActionAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIIDParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Keyword cColonKeyword_2 = (Keyword)cGroup.eContents().get(2);
		/**
		 * The entry choice works as in the other action rules: one trace point fills entry, two
		 * fill outerEntry then entry.
		 */
		private final Alternatives cAlternatives_3 = (Alternatives)cGroup.eContents().get(3);
		private final Assignment cEntryAssignment_3_0 = (Assignment)cAlternatives_3.eContents().get(0);
		private final RuleCall cEntryTracePointParserRuleCall_3_0_0 = (RuleCall)cEntryAssignment_3_0.eContents().get(0);
		private final Group cGroup_3_1 = (Group)cAlternatives_3.eContents().get(1);
		private final Assignment cOuterEntryAssignment_3_1_0 = (Assignment)cGroup_3_1.eContents().get(0);
		private final RuleCall cOuterEntryTracePointParserRuleCall_3_1_0_0 = (RuleCall)cOuterEntryAssignment_3_1_0.eContents().get(0);
		private final Assignment cEntryAssignment_3_1_1 = (Assignment)cGroup_3_1.eContents().get(1);
		private final RuleCall cEntryTracePointParserRuleCall_3_1_1_0 = (RuleCall)cEntryAssignment_3_1_1.eContents().get(0);
		/**
		 * With no keyword between the entry choice and the resource, the resource cross reference
		 * directly follows at index 4.
		 */
		private final Assignment cResourceAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final CrossReference cResourceIResourceCrossReference_4_0 = (CrossReference)cResourceAssignment_4.eContents().get(0);
		private final RuleCall cResourceIResourceResourceQualifiedNameParserRuleCall_4_0_1 = (RuleCall)cResourceIResourceCrossReference_4_0.eContents().get(1);
		/**
		 * The peripheral and type come as one optional group at index 5: either both appear, each
		 * introduced by a dot, or neither does.
		 */
		private final Group cGroup_5 = (Group)cGroup.eContents().get(5);
		private final Keyword cFullStopKeyword_5_0 = (Keyword)cGroup_5.eContents().get(0);
		/**
		 * The peripheral is referenced by a single IID within the optional group, at position 1
		 * after the first dot.
		 */
		private final Assignment cPeripheralAssignment_5_1 = (Assignment)cGroup_5.eContents().get(1);
		private final CrossReference cPeripheralPeripheralCrossReference_5_1_0 = (CrossReference)cPeripheralAssignment_5_1.eContents().get(0);
		private final RuleCall cPeripheralPeripheralIIDParserRuleCall_5_1_0_1 = (RuleCall)cPeripheralPeripheralCrossReference_5_1_0.eContents().get(1);
		private final Keyword cFullStopKeyword_5_2 = (Keyword)cGroup_5.eContents().get(2);
		/**
		 * The action type is referenced by a single IID at position 3, after the second dot of the
		 * optional group.
		 */
		private final Assignment cTypeAssignment_5_3 = (Assignment)cGroup_5.eContents().get(3);
		private final CrossReference cTypeActionTypeCrossReference_5_3_0 = (CrossReference)cTypeAssignment_5_3.eContents().get(0);
		private final RuleCall cTypeActionTypeIIDParserRuleCall_5_3_0_1 = (RuleCall)cTypeActionTypeCrossReference_5_3_0.eContents().get(1);
		/**
		 * schedulingType is required and is filled from the Scheduling enum rule, so the statement
		 * must carry either ASAP or ALAP before any exit trace points.
		 */
		private final Assignment cSchedulingTypeAssignment_6 = (Assignment)cGroup.eContents().get(6);
		/**
		 * This is an enum rule call; the assignment stores the enum literal matched by the keyword
		 * rather than text.
		 */
		private final RuleCall cSchedulingTypeSchedulingEnumRuleCall_6_0 = (RuleCall)cSchedulingTypeAssignment_6.eContents().get(0);
		/**
		 * The exit choice is the final child at index 7: one trace point fills exit, two fill exit
		 * then outerExit.
		 */
		private final Alternatives cAlternatives_7 = (Alternatives)cGroup.eContents().get(7);
		private final Assignment cExitAssignment_7_0 = (Assignment)cAlternatives_7.eContents().get(0);
		private final RuleCall cExitTracePointParserRuleCall_7_0_0 = (RuleCall)cExitAssignment_7_0.eContents().get(0);
		private final Group cGroup_7_1 = (Group)cAlternatives_7.eContents().get(1);
		private final Assignment cExitAssignment_7_1_0 = (Assignment)cGroup_7_1.eContents().get(0);
		private final RuleCall cExitTracePointParserRuleCall_7_1_0_0 = (RuleCall)cExitAssignment_7_1_0.eContents().get(0);
		private final Assignment cOuterExitAssignment_7_1_1 = (Assignment)cGroup_7_1.eContents().get(1);
		private final RuleCall cOuterExitTracePointParserRuleCall_7_1_1_0 = (RuleCall)cOuterExitAssignment_7_1_1.eContents().get(0);
		
		//SimpleAction:
		//	{SimpleAction} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? resource=[IResource|ResourceQualifiedName]
		//	('.' peripheral=[Peripheral|IID] '.' type=[ActionType|IID])? schedulingType=Scheduling (exit=TracePoint | exit=TracePoint
		//	outerExit=TracePoint)?;
		@Override public ParserRule getRule() { return rule; }

		//{SimpleAction} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? resource=[IResource|ResourceQualifiedName]
		//('.' peripheral=[Peripheral|IID] '.' type=[ActionType|IID])? schedulingType=Scheduling (exit=TracePoint | exit=TracePoint
		//outerExit=TracePoint)?
		public Group getGroup() { return cGroup; }

		//{SimpleAction}
		public Action getSimpleActionAction_0() { return cSimpleActionAction_0; }

		//name=IID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//IID
		public RuleCall getNameIIDParserRuleCall_1_0() { return cNameIIDParserRuleCall_1_0; }

		//':'
		public Keyword getColonKeyword_2() { return cColonKeyword_2; }

		//(entry=TracePoint | outerEntry=TracePoint entry=TracePoint)?
		public Alternatives getAlternatives_3() { return cAlternatives_3; }

		//entry=TracePoint
		public Assignment getEntryAssignment_3_0() { return cEntryAssignment_3_0; }

		//TracePoint
		public RuleCall getEntryTracePointParserRuleCall_3_0_0() { return cEntryTracePointParserRuleCall_3_0_0; }

		//outerEntry=TracePoint entry=TracePoint
		public Group getGroup_3_1() { return cGroup_3_1; }

		//outerEntry=TracePoint
		public Assignment getOuterEntryAssignment_3_1_0() { return cOuterEntryAssignment_3_1_0; }

		//TracePoint
		public RuleCall getOuterEntryTracePointParserRuleCall_3_1_0_0() { return cOuterEntryTracePointParserRuleCall_3_1_0_0; }

		//entry=TracePoint
		public Assignment getEntryAssignment_3_1_1() { return cEntryAssignment_3_1_1; }

		//TracePoint
		public RuleCall getEntryTracePointParserRuleCall_3_1_1_0() { return cEntryTracePointParserRuleCall_3_1_1_0; }

		//resource=[IResource|ResourceQualifiedName]
		public Assignment getResourceAssignment_4() { return cResourceAssignment_4; }

		//[IResource|ResourceQualifiedName]
		public CrossReference getResourceIResourceCrossReference_4_0() { return cResourceIResourceCrossReference_4_0; }

		//ResourceQualifiedName
		public RuleCall getResourceIResourceResourceQualifiedNameParserRuleCall_4_0_1() { return cResourceIResourceResourceQualifiedNameParserRuleCall_4_0_1; }

		//('.' peripheral=[Peripheral|IID] '.' type=[ActionType|IID])?
		public Group getGroup_5() { return cGroup_5; }

		//'.'
		public Keyword getFullStopKeyword_5_0() { return cFullStopKeyword_5_0; }

		//peripheral=[Peripheral|IID]
		public Assignment getPeripheralAssignment_5_1() { return cPeripheralAssignment_5_1; }

		//[Peripheral|IID]
		public CrossReference getPeripheralPeripheralCrossReference_5_1_0() { return cPeripheralPeripheralCrossReference_5_1_0; }

		//IID
		public RuleCall getPeripheralPeripheralIIDParserRuleCall_5_1_0_1() { return cPeripheralPeripheralIIDParserRuleCall_5_1_0_1; }

		//'.'
		public Keyword getFullStopKeyword_5_2() { return cFullStopKeyword_5_2; }

		//type=[ActionType|IID]
		public Assignment getTypeAssignment_5_3() { return cTypeAssignment_5_3; }

		//[ActionType|IID]
		public CrossReference getTypeActionTypeCrossReference_5_3_0() { return cTypeActionTypeCrossReference_5_3_0; }

		//IID
		public RuleCall getTypeActionTypeIIDParserRuleCall_5_3_0_1() { return cTypeActionTypeIIDParserRuleCall_5_3_0_1; }

		//schedulingType=Scheduling
		public Assignment getSchedulingTypeAssignment_6() { return cSchedulingTypeAssignment_6; }

		//Scheduling
		public RuleCall getSchedulingTypeSchedulingEnumRuleCall_6_0() { return cSchedulingTypeSchedulingEnumRuleCall_6_0; }

		//(exit=TracePoint | exit=TracePoint outerExit=TracePoint)?
		public Alternatives getAlternatives_7() { return cAlternatives_7; }

		//exit=TracePoint
		public Assignment getExitAssignment_7_0() { return cExitAssignment_7_0; }

		//TracePoint
		public RuleCall getExitTracePointParserRuleCall_7_0_0() { return cExitTracePointParserRuleCall_7_0_0; }

		//exit=TracePoint outerExit=TracePoint
		public Group getGroup_7_1() { return cGroup_7_1; }

		//exit=TracePoint
		public Assignment getExitAssignment_7_1_0() { return cExitAssignment_7_1_0; }

		//TracePoint
		public RuleCall getExitTracePointParserRuleCall_7_1_0_0() { return cExitTracePointParserRuleCall_7_1_0_0; }

		//outerExit=TracePoint
		public Assignment getOuterExitAssignment_7_1_1() { return cOuterExitAssignment_7_1_1; }

		//TracePoint
		public RuleCall getOuterExitTracePointParserRuleCall_7_1_1_0() { return cOuterExitTracePointParserRuleCall_7_1_1_0; }
	}

	/**
	 * Finder for a trace point written in square brackets with an optional leading tilde, e.g.
	 * `["start"]` or `[~ "st.*"]`. The tilde sets regex to true and its absence leaves it false;
	 * the value between the brackets is an EString, so either a quoted string or a bare
	 * identifier.
	 */
	public class TracePointElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.TracePoint");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cLeftSquareBracketKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cRegexAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * Boolean assignments contain the keyword itself at index 0, so this child is cast to
		 * Keyword rather than RuleCall.
		 */
		private final Keyword cRegexTildeKeyword_1_0 = (Keyword)cRegexAssignment_1.eContents().get(0);
		/**
		 * The value is required: empty brackets do not match because value has no optional
		 * cardinality.
		 */
		private final Assignment cValueAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cValueEStringParserRuleCall_2_0 = (RuleCall)cValueAssignment_2.eContents().get(0);
		/**
		 * The closing bracket is the last child at index 3, after the opening bracket, the regex
		 * flag and the value.
		 */
		private final Keyword cRightSquareBracketKeyword_3 = (Keyword)cGroup.eContents().get(3);
		
		//TracePoint:
		//	"[" regex?="~"? value=EString "]";
		@Override public ParserRule getRule() { return rule; }

		//"[" regex?="~"? value=EString "]"
		public Group getGroup() { return cGroup; }

		//"["
		public Keyword getLeftSquareBracketKeyword_0() { return cLeftSquareBracketKeyword_0; }

		//regex?="~"?
		public Assignment getRegexAssignment_1() { return cRegexAssignment_1; }

		//"~"
		public Keyword getRegexTildeKeyword_1_0() { return cRegexTildeKeyword_1_0; }

		//value=EString
		public Assignment getValueAssignment_2() { return cValueAssignment_2; }

		//EString
		public RuleCall getValueEStringParserRuleCall_2_0() { return cValueEStringParserRuleCall_2_0; }

		//"]"
		public Keyword getRightSquareBracketKeyword_3() { return cRightSquareBracketKeyword_3; }
	}

	/**
	 * Finder for a rule that only delegates to Edge; its body is a single rule call with no group
	 * around it, so the element at index 1 is cast straight to RuleCall.
	 */
	public class EdgesElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.Edges");
		private final RuleCall cEdgeParserRuleCall = (RuleCall)rule.eContents().get(1);
		
		//Edges:
		//	Edge;
		@Override public ParserRule getRule() { return rule; }

		//Edge
		public RuleCall getEdgeParserRuleCall() { return cEdgeParserRuleCall; }
	}

	/**
	 * Finder for one dependency edge, `source -> target`, where the target may itself be a further
	 * edge. For `a -> b -> c` the outer Edge has source a and a target that is an Edge with source
	 * b and target c, so a chain of n arrows produces n nested Edge objects.
	 */
	public class EdgeElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.Edge");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The action creates the Edge object before source and target are assigned.
		 */
		private final Action cEdgeAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cSourceAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The source is parsed by SourceReference, which creates its own object, so source is an
		 * object containing the node link rather than the link itself.
		 */
		private final RuleCall cSourceSourceReferenceParserRuleCall_1_0 = (RuleCall)cSourceAssignment_1.eContents().get(0);
		/**
		 * The arrow keyword is a single two-character keyword at index 2 between source and
		 * target.
		 */
		private final Keyword cHyphenMinusGreaterThanSignKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Assignment cTargetAssignment_3 = (Assignment)cGroup.eContents().get(3);
		/**
		 * The target comes through DependencyTarget, which either ends the chain with a
		 * TargetReference or continues it with another Edge.
		 */
		private final RuleCall cTargetDependencyTargetParserRuleCall_3_0 = (RuleCall)cTargetAssignment_3.eContents().get(0);
		
		//Edge:
		//	{Edge} source=SourceReference '->' target=DependencyTarget;
		@Override public ParserRule getRule() { return rule; }

		//{Edge} source=SourceReference '->' target=DependencyTarget
		public Group getGroup() { return cGroup; }

		//{Edge}
		public Action getEdgeAction_0() { return cEdgeAction_0; }

		//source=SourceReference
		public Assignment getSourceAssignment_1() { return cSourceAssignment_1; }

		//SourceReference
		public RuleCall getSourceSourceReferenceParserRuleCall_1_0() { return cSourceSourceReferenceParserRuleCall_1_0; }

		//'->'
		public Keyword getHyphenMinusGreaterThanSignKeyword_2() { return cHyphenMinusGreaterThanSignKeyword_2; }

		//target=DependencyTarget
		public Assignment getTargetAssignment_3() { return cTargetAssignment_3; }

		//DependencyTarget
		public RuleCall getTargetDependencyTargetParserRuleCall_3_0() { return cTargetDependencyTargetParserRuleCall_3_0; }
	}

	/**
	 * Finder for the start of an edge: either an action referenced by IID, or a sync bar
	 * referenced by IID after a vertical bar, e.g. `a1` or `|s1`. Both branches assign the same
	 * node feature; only the branch decides which kind of object the name must resolve to.
	 */
	public class SourceReferenceElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.SourceReference");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The action creates a SourceReference object first, so the node link is set on that
		 * object in either branch.
		 */
		private final Action cSourceReferenceAction_0 = (Action)cGroup.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives)cGroup.eContents().get(1);
		/**
		 * Branch 0 resolves the name against Action objects.
		 */
		private final Assignment cNodeAssignment_1_0 = (Assignment)cAlternatives_1.eContents().get(0);
		private final CrossReference cNodeActionCrossReference_1_0_0 = (CrossReference)cNodeAssignment_1_0.eContents().get(0);
		private final RuleCall cNodeActionIIDParserRuleCall_1_0_0_1 = (RuleCall)cNodeActionCrossReference_1_0_0.eContents().get(1);
		/**
		 * Branch 1 is a group: the vertical bar keyword at index 0 and the SyncBar cross reference
		 * at index 1.
		 */
		private final Group cGroup_1_1 = (Group)cAlternatives_1.eContents().get(1);
		private final Keyword cVerticalLineKeyword_1_1_0 = (Keyword)cGroup_1_1.eContents().get(0);
		private final Assignment cNodeAssignment_1_1_1 = (Assignment)cGroup_1_1.eContents().get(1);
		/**
		 * Here the same IID syntax resolves against SyncBar objects; the leading bar is what
		 * selects this branch.
		 */
		private final CrossReference cNodeSyncBarCrossReference_1_1_1_0 = (CrossReference)cNodeAssignment_1_1_1.eContents().get(0);
		private final RuleCall cNodeSyncBarIIDParserRuleCall_1_1_1_0_1 = (RuleCall)cNodeSyncBarCrossReference_1_1_1_0.eContents().get(1);
		
		//SourceReference:
		//	{SourceReference}(node=[Action|IID] | "|" node=[SyncBar|IID]);
		@Override public ParserRule getRule() { return rule; }

		//{SourceReference}(node=[Action|IID] | "|" node=[SyncBar|IID])
		public Group getGroup() { return cGroup; }

		//{SourceReference}
		public Action getSourceReferenceAction_0() { return cSourceReferenceAction_0; }

		//(node=[Action|IID] | "|" node=[SyncBar|IID])
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//node=[Action|IID]
		public Assignment getNodeAssignment_1_0() { return cNodeAssignment_1_0; }

		//[Action|IID]
		public CrossReference getNodeActionCrossReference_1_0_0() { return cNodeActionCrossReference_1_0_0; }

		//IID
		public RuleCall getNodeActionIIDParserRuleCall_1_0_0_1() { return cNodeActionIIDParserRuleCall_1_0_0_1; }

		//"|" node=[SyncBar|IID]
		public Group getGroup_1_1() { return cGroup_1_1; }

		//"|"
		public Keyword getVerticalLineKeyword_1_1_0() { return cVerticalLineKeyword_1_1_0; }

		//node=[SyncBar|IID]
		public Assignment getNodeAssignment_1_1_1() { return cNodeAssignment_1_1_1; }

		//[SyncBar|IID]
		public CrossReference getNodeSyncBarCrossReference_1_1_1_0() { return cNodeSyncBarCrossReference_1_1_1_0; }

		//IID
		public RuleCall getNodeSyncBarIIDParserRuleCall_1_1_1_0_1() { return cNodeSyncBarIIDParserRuleCall_1_1_1_0_1; }
	}

	/**
	 * Finder for what follows an arrow: either a terminal TargetReference or another Edge, the
	 * latter giving chains such as `a -> b -> c`. There are no assignments; the chosen rule's
	 * object becomes the target.
	 */
	public class DependencyTargetElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.DependencyTarget");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		/**
		 * Index 0 ends the chain with a reference.
		 */
		private final RuleCall cTargetReferenceParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		/**
		 * Index 1 recurses into Edge, which is what allows an arrow chain of any length.
		 */
		private final RuleCall cEdgeParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//DependencyTarget:
		//	TargetReference | Edge;
		@Override public ParserRule getRule() { return rule; }

		//TargetReference | Edge
		public Alternatives getAlternatives() { return cAlternatives; }

		//TargetReference
		public RuleCall getTargetReferenceParserRuleCall_0() { return cTargetReferenceParserRuleCall_0; }

		//Edge
		public RuleCall getEdgeParserRuleCall_1() { return cEdgeParserRuleCall_1; }
	}

	/**
	 * Finder for the end of an edge chain, with the same two forms as SourceReference, `a2` or
	 * `|s2`, but its action creates a TargetReference object so the two ends are told apart by
	 * type.
	 */
	public class TargetReferenceElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.TargetReference");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cTargetReferenceAction_0 = (Action)cGroup.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives)cGroup.eContents().get(1);
		/**
		 * Branch 0 resolves the name against Action objects and stores it in node.
		 */
		private final Assignment cNodeAssignment_1_0 = (Assignment)cAlternatives_1.eContents().get(0);
		private final CrossReference cNodeActionCrossReference_1_0_0 = (CrossReference)cNodeAssignment_1_0.eContents().get(0);
		private final RuleCall cNodeActionIIDParserRuleCall_1_0_0_1 = (RuleCall)cNodeActionCrossReference_1_0_0.eContents().get(1);
		/**
		 * Branch 1 needs the leading vertical bar, then resolves the name against SyncBar objects
		 * into the same node feature.
		 */
		private final Group cGroup_1_1 = (Group)cAlternatives_1.eContents().get(1);
		private final Keyword cVerticalLineKeyword_1_1_0 = (Keyword)cGroup_1_1.eContents().get(0);
		private final Assignment cNodeAssignment_1_1_1 = (Assignment)cGroup_1_1.eContents().get(1);
		private final CrossReference cNodeSyncBarCrossReference_1_1_1_0 = (CrossReference)cNodeAssignment_1_1_1.eContents().get(0);
		private final RuleCall cNodeSyncBarIIDParserRuleCall_1_1_1_0_1 = (RuleCall)cNodeSyncBarCrossReference_1_1_1_0.eContents().get(1);
		
		//TargetReference:
		//	{TargetReference}(node=[Action|IID] | "|" node=[SyncBar|IID]);
		@Override public ParserRule getRule() { return rule; }

		//{TargetReference}(node=[Action|IID] | "|" node=[SyncBar|IID])
		public Group getGroup() { return cGroup; }

		//{TargetReference}
		public Action getTargetReferenceAction_0() { return cTargetReferenceAction_0; }

		//(node=[Action|IID] | "|" node=[SyncBar|IID])
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//node=[Action|IID]
		public Assignment getNodeAssignment_1_0() { return cNodeAssignment_1_0; }

		//[Action|IID]
		public CrossReference getNodeActionCrossReference_1_0_0() { return cNodeActionCrossReference_1_0_0; }

		//IID
		public RuleCall getNodeActionIIDParserRuleCall_1_0_0_1() { return cNodeActionIIDParserRuleCall_1_0_0_1; }

		//"|" node=[SyncBar|IID]
		public Group getGroup_1_1() { return cGroup_1_1; }

		//"|"
		public Keyword getVerticalLineKeyword_1_1_0() { return cVerticalLineKeyword_1_1_0; }

		//node=[SyncBar|IID]
		public Assignment getNodeAssignment_1_1_1() { return cNodeAssignment_1_1_1; }

		//[SyncBar|IID]
		public CrossReference getNodeSyncBarCrossReference_1_1_1_0() { return cNodeSyncBarCrossReference_1_1_1_0; }

		//IID
		public RuleCall getNodeSyncBarIIDParserRuleCall_1_1_1_0_1() { return cNodeSyncBarIIDParserRuleCall_1_1_1_0_1; }
	}

	/**
	 * Finder for an event declaration: the keyword event, a name, and an optional parenthesised
	 * list of at least one item separated by commas. For `event E(a, b, c)` the first item comes
	 * from the assignment at position 1 and the other two from two passes of the repeated comma
	 * group, giving items [a, b, c]; `event E` leaves items empty.
	 */
	public class EventElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.Event");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cEventKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The event name uses the ID terminal directly rather than IID, so unlike most names in
		 * this grammar it does not accept an INT token.
		 */
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		/**
		 * The optional parenthesised part is one group at index 2; if it is written, at least one
		 * item is required inside it.
		 */
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Keyword cLeftParenthesisKeyword_2_0 = (Keyword)cGroup_2.eContents().get(0);
		private final Assignment cItemsAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		private final RuleCall cItemsEventItemParserRuleCall_2_1_0 = (RuleCall)cItemsAssignment_2_1.eContents().get(0);
		/**
		 * The repeated group holds the comma at index 0 and the next item assignment at index 1;
		 * each pass appends one item.
		 */
		private final Group cGroup_2_2 = (Group)cGroup_2.eContents().get(2);
		private final Keyword cCommaKeyword_2_2_0 = (Keyword)cGroup_2_2.eContents().get(0);
		private final Assignment cItemsAssignment_2_2_1 = (Assignment)cGroup_2_2.eContents().get(1);
		private final RuleCall cItemsEventItemParserRuleCall_2_2_1_0 = (RuleCall)cItemsAssignment_2_2_1.eContents().get(0);
		/**
		 * The closing parenthesis is the fourth child, at index 3, of the optional group and ends
		 * the item list.
		 */
		private final Keyword cRightParenthesisKeyword_2_3 = (Keyword)cGroup_2.eContents().get(3);
		
		//Event:
		//	"event" name=ID ('(' items+=EventItem (',' items+=EventItem)* ')')?;
		@Override public ParserRule getRule() { return rule; }

		//"event" name=ID ('(' items+=EventItem (',' items+=EventItem)* ')')?
		public Group getGroup() { return cGroup; }

		//"event"
		public Keyword getEventKeyword_0() { return cEventKeyword_0; }

		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }

		//('(' items+=EventItem (',' items+=EventItem)* ')')?
		public Group getGroup_2() { return cGroup_2; }

		//'('
		public Keyword getLeftParenthesisKeyword_2_0() { return cLeftParenthesisKeyword_2_0; }

		//items+=EventItem
		public Assignment getItemsAssignment_2_1() { return cItemsAssignment_2_1; }

		//EventItem
		public RuleCall getItemsEventItemParserRuleCall_2_1_0() { return cItemsEventItemParserRuleCall_2_1_0; }

		//(',' items+=EventItem)*
		public Group getGroup_2_2() { return cGroup_2_2; }

		//','
		public Keyword getCommaKeyword_2_2_0() { return cCommaKeyword_2_2_0; }

		//items+=EventItem
		public Assignment getItemsAssignment_2_2_1() { return cItemsAssignment_2_2_1; }

		//EventItem
		public RuleCall getItemsEventItemParserRuleCall_2_2_1_0() { return cItemsEventItemParserRuleCall_2_2_1_0; }

		//')'
		public Keyword getRightParenthesisKeyword_2_3() { return cRightParenthesisKeyword_2_3; }
	}

	/**
	 * Finder for one event item: the action creates an EventItem object and its name is an IID, so
	 * `a` and `7` are both valid items.
	 */
	public class EventItemElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.EventItem");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEventItemAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIIDParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		
		//EventItem:
		//	{EventItem} name=IID;
		@Override public ParserRule getRule() { return rule; }

		//{EventItem} name=IID
		public Group getGroup() { return cGroup; }

		//{EventItem}
		public Action getEventItemAction_0() { return cEventItemAction_0; }

		//name=IID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//IID
		public RuleCall getNameIIDParserRuleCall_1_0() { return cNameIIDParserRuleCall_1_0; }
	}

	/**
	 * Finder for the identifier rule used by most names here: either an INT token or an ID token.
	 * It assigns nothing and only decides which tokens are accepted, so `12` and `arm` both match.
	 */
	public class IIDElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.IID");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		/**
		 * INT is tried as the first alternative at index 0, ID as the second at index 1.
		 */
		private final RuleCall cINTTerminalRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cIDTerminalRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//IID:
		//	INT | ID;
		@Override public ParserRule getRule() { return rule; }

		//INT | ID
		public Alternatives getAlternatives() { return cAlternatives; }

		//INT
		public RuleCall getINTTerminalRuleCall_0() { return cINTTerminalRuleCall_0; }

		//ID
		public RuleCall getIDTerminalRuleCall_1() { return cIDTerminalRuleCall_1; }
	}

	/**
	 * Finder for a name of one ID or two IDs joined by a dot, e.g. `x` or `x.y`. Unlike
	 * ResourceQualifiedName it takes ID tokens only, so a purely numeric part does not match.
	 */
	public class NodeQualifiedNameElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.NodeQualifiedName");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cIDTerminalRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		/**
		 * The optional dotted suffix is one nested group at index 1.
		 */
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Keyword cFullStopKeyword_1_0 = (Keyword)cGroup_1.eContents().get(0);
		private final RuleCall cIDTerminalRuleCall_1_1 = (RuleCall)cGroup_1.eContents().get(1);
		
		//NodeQualifiedName:
		//	ID ('.' ID)?;
		@Override public ParserRule getRule() { return rule; }

		//ID ('.' ID)?
		public Group getGroup() { return cGroup; }

		//ID
		public RuleCall getIDTerminalRuleCall_0() { return cIDTerminalRuleCall_0; }

		//('.' ID)?
		public Group getGroup_1() { return cGroup_1; }

		//'.'
		public Keyword getFullStopKeyword_1_0() { return cFullStopKeyword_1_0; }

		//ID
		public RuleCall getIDTerminalRuleCall_1_1() { return cIDTerminalRuleCall_1_1; }
	}

	/**
	 * Finder for a text value that may be written either as a quoted STRING or as a bare ID; trace
	 * point values use it, so `["start"]` and `[start]` both match.
	 */
	public class EStringElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.EString");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		/**
		 * STRING at index 0, ID at index 1; an INT token matches neither.
		 */
		private final RuleCall cSTRINGTerminalRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cIDTerminalRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//EString:
		//	STRING | ID;
		@Override public ParserRule getRule() { return rule; }

		//STRING | ID
		public Alternatives getAlternatives() { return cAlternatives; }

		//STRING
		public RuleCall getSTRINGTerminalRuleCall_0() { return cSTRINGTerminalRuleCall_0; }

		//ID
		public RuleCall getIDTerminalRuleCall_1() { return cIDTerminalRuleCall_1; }
	}

	/**
	 * Finder for a motion action: `m1 : move robot.arm to home with speedProfile fast ASAP`. After
	 * the resource and peripheral, an optional clause chooses a target position or a distance, an
	 * optional speed profile may follow, a scheduling literal is required, and trace points may
	 * wrap the statement as in the other action rules. The group has twelve direct children,
	 * indices 0 to 11.
	 */
	public class MoveElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.Move");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMoveAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIIDParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Keyword cColonKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Alternatives cAlternatives_3 = (Alternatives)cGroup.eContents().get(3);
		private final Assignment cEntryAssignment_3_0 = (Assignment)cAlternatives_3.eContents().get(0);
		private final RuleCall cEntryTracePointParserRuleCall_3_0_0 = (RuleCall)cEntryAssignment_3_0.eContents().get(0);
		private final Group cGroup_3_1 = (Group)cAlternatives_3.eContents().get(1);
		private final Assignment cOuterEntryAssignment_3_1_0 = (Assignment)cGroup_3_1.eContents().get(0);
		private final RuleCall cOuterEntryTracePointParserRuleCall_3_1_0_0 = (RuleCall)cOuterEntryAssignment_3_1_0.eContents().get(0);
		private final Assignment cEntryAssignment_3_1_1 = (Assignment)cGroup_3_1.eContents().get(1);
		private final RuleCall cEntryTracePointParserRuleCall_3_1_1_0 = (RuleCall)cEntryAssignment_3_1_1.eContents().get(0);
		/**
		 * The move keyword follows the entry choice and precedes the resource.
		 */
		private final Keyword cMoveKeyword_4 = (Keyword)cGroup.eContents().get(4);
		private final Assignment cResourceAssignment_5 = (Assignment)cGroup.eContents().get(5);
		private final CrossReference cResourceIResourceCrossReference_5_0 = (CrossReference)cResourceAssignment_5.eContents().get(0);
		private final RuleCall cResourceIResourceResourceQualifiedNameParserRuleCall_5_0_1 = (RuleCall)cResourceIResourceCrossReference_5_0.eContents().get(1);
		/**
		 * Unlike SimpleAction, the dot and peripheral after the resource are required here, at
		 * indices 6 and 7.
		 */
		private final Keyword cFullStopKeyword_6 = (Keyword)cGroup.eContents().get(6);
		private final Assignment cPeripheralAssignment_7 = (Assignment)cGroup.eContents().get(7);
		private final CrossReference cPeripheralPeripheralCrossReference_7_0 = (CrossReference)cPeripheralAssignment_7.eContents().get(0);
		private final RuleCall cPeripheralPeripheralIIDParserRuleCall_7_0_1 = (RuleCall)cPeripheralPeripheralCrossReference_7_0.eContents().get(1);
		/**
		 * Optional choice at index 8: branch 0 targets a position, branch 1 moves by a distance;
		 * writing neither leaves targetPosition, distance and both flags unset.
		 */
		private final Alternatives cAlternatives_8 = (Alternatives)cGroup.eContents().get(8);
		private final Group cGroup_8_0 = (Group)cAlternatives_8.eContents().get(0);
		/**
		 * In the position branch the leading word is itself a choice: passing sets the passing
		 * flag to true, while to is a plain keyword that sets nothing. So `move robot.arm passing
		 * mid` gives passing true and `move robot.arm to mid` gives passing false, with
		 * targetPosition mid in both.
		 */
		private final Alternatives cAlternatives_8_0_0 = (Alternatives)cGroup_8_0.eContents().get(0);
		private final Assignment cPassingAssignment_8_0_0_0 = (Assignment)cAlternatives_8_0_0.eContents().get(0);
		private final Keyword cPassingPassingKeyword_8_0_0_0_0 = (Keyword)cPassingAssignment_8_0_0_0.eContents().get(0);
		/**
		 * This keyword sits directly in the alternatives, not in an assignment, which is why
		 * choosing to leaves passing unset.
		 */
		private final Keyword cToKeyword_8_0_0_1 = (Keyword)cAlternatives_8_0_0.eContents().get(1);
		/**
		 * The target position is a SymbolicPosition referenced by a single IID.
		 */
		private final Assignment cTargetPositionAssignment_8_0_1 = (Assignment)cGroup_8_0.eContents().get(1);
		private final CrossReference cTargetPositionSymbolicPositionCrossReference_8_0_1_0 = (CrossReference)cTargetPositionAssignment_8_0_1.eContents().get(0);
		private final RuleCall cTargetPositionSymbolicPositionIIDParserRuleCall_8_0_1_0_1 = (RuleCall)cTargetPositionSymbolicPositionCrossReference_8_0_1_0.eContents().get(1);
		private final Group cGroup_8_1 = (Group)cAlternatives_8.eContents().get(1);
		/**
		 * The distance branch mirrors the position branch: continuing sets continuing to true, for
		 * sets nothing, and the name that follows resolves to a Distance object.
		 */
		private final Alternatives cAlternatives_8_1_0 = (Alternatives)cGroup_8_1.eContents().get(0);
		private final Assignment cContinuingAssignment_8_1_0_0 = (Assignment)cAlternatives_8_1_0.eContents().get(0);
		private final Keyword cContinuingContinuingKeyword_8_1_0_0_0 = (Keyword)cContinuingAssignment_8_1_0_0.eContents().get(0);
		private final Keyword cForKeyword_8_1_0_1 = (Keyword)cAlternatives_8_1_0.eContents().get(1);
		private final Assignment cDistanceAssignment_8_1_1 = (Assignment)cGroup_8_1.eContents().get(1);
		private final CrossReference cDistanceDistanceCrossReference_8_1_1_0 = (CrossReference)cDistanceAssignment_8_1_1.eContents().get(0);
		private final RuleCall cDistanceDistanceIIDParserRuleCall_8_1_1_0_1 = (RuleCall)cDistanceDistanceCrossReference_8_1_1_0.eContents().get(1);
		/**
		 * The optional speed profile clause is group 9: a keyword at index 0 and the Profile cross
		 * reference at index 1.
		 */
		private final Group cGroup_9 = (Group)cGroup.eContents().get(9);
		/**
		 * The keyword text contains a space, so it is matched as one keyword rather than as two
		 * separate words.
		 */
		private final Keyword cWithSpeedProfileKeyword_9_0 = (Keyword)cGroup_9.eContents().get(0);
		private final Assignment cProfileAssignment_9_1 = (Assignment)cGroup_9.eContents().get(1);
		private final CrossReference cProfileProfileCrossReference_9_1_0 = (CrossReference)cProfileAssignment_9_1.eContents().get(0);
		private final RuleCall cProfileProfileIIDParserRuleCall_9_1_0_1 = (RuleCall)cProfileProfileCrossReference_9_1_0.eContents().get(1);
		/**
		 * schedulingType is required and must be ASAP or ALAP, placed after the optional clauses
		 * and before the exit trace points.
		 */
		private final Assignment cSchedulingTypeAssignment_10 = (Assignment)cGroup.eContents().get(10);
		private final RuleCall cSchedulingTypeSchedulingEnumRuleCall_10_0 = (RuleCall)cSchedulingTypeAssignment_10.eContents().get(0);
		/**
		 * The exit choice is the last child, at index 11: one trace point fills exit, two fill
		 * exit then outerExit.
		 */
		private final Alternatives cAlternatives_11 = (Alternatives)cGroup.eContents().get(11);
		private final Assignment cExitAssignment_11_0 = (Assignment)cAlternatives_11.eContents().get(0);
		private final RuleCall cExitTracePointParserRuleCall_11_0_0 = (RuleCall)cExitAssignment_11_0.eContents().get(0);
		private final Group cGroup_11_1 = (Group)cAlternatives_11.eContents().get(1);
		private final Assignment cExitAssignment_11_1_0 = (Assignment)cGroup_11_1.eContents().get(0);
		private final RuleCall cExitTracePointParserRuleCall_11_1_0_0 = (RuleCall)cExitAssignment_11_1_0.eContents().get(0);
		private final Assignment cOuterExitAssignment_11_1_1 = (Assignment)cGroup_11_1.eContents().get(1);
		private final RuleCall cOuterExitTracePointParserRuleCall_11_1_1_0 = (RuleCall)cOuterExitAssignment_11_1_1.eContents().get(0);
		
		//Move:
		//	{Move} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? 'move'
		//	resource=[IResource|ResourceQualifiedName] '.' peripheral=[Peripheral|IID] ((passing?='passing' | 'to') targetPosition=[SymbolicPosition|IID]
		//	| (continuing?='continuing' | 'for') distance=[Distance|IID])? ('with speedProfile' profile=[Profile|IID])? schedulingType=Scheduling
		//	(exit=TracePoint | exit=TracePoint outerExit=TracePoint)?;
		@Override public ParserRule getRule() { return rule; }

		//{Move} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? 'move'
		//resource=[IResource|ResourceQualifiedName] '.' peripheral=[Peripheral|IID] ((passing?='passing' | 'to') targetPosition=[SymbolicPosition|IID]
		//| (continuing?='continuing' | 'for') distance=[Distance|IID])? ('with speedProfile' profile=[Profile|IID])? schedulingType=Scheduling
		//(exit=TracePoint | exit=TracePoint outerExit=TracePoint)?
		public Group getGroup() { return cGroup; }

		//{Move}
		public Action getMoveAction_0() { return cMoveAction_0; }

		//name=IID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//IID
		public RuleCall getNameIIDParserRuleCall_1_0() { return cNameIIDParserRuleCall_1_0; }

		//':'
		public Keyword getColonKeyword_2() { return cColonKeyword_2; }

		//(entry=TracePoint | outerEntry=TracePoint entry=TracePoint)?
		public Alternatives getAlternatives_3() { return cAlternatives_3; }

		//entry=TracePoint
		public Assignment getEntryAssignment_3_0() { return cEntryAssignment_3_0; }

		//TracePoint
		public RuleCall getEntryTracePointParserRuleCall_3_0_0() { return cEntryTracePointParserRuleCall_3_0_0; }

		//outerEntry=TracePoint entry=TracePoint
		public Group getGroup_3_1() { return cGroup_3_1; }

		//outerEntry=TracePoint
		public Assignment getOuterEntryAssignment_3_1_0() { return cOuterEntryAssignment_3_1_0; }

		//TracePoint
		public RuleCall getOuterEntryTracePointParserRuleCall_3_1_0_0() { return cOuterEntryTracePointParserRuleCall_3_1_0_0; }

		//entry=TracePoint
		public Assignment getEntryAssignment_3_1_1() { return cEntryAssignment_3_1_1; }

		//TracePoint
		public RuleCall getEntryTracePointParserRuleCall_3_1_1_0() { return cEntryTracePointParserRuleCall_3_1_1_0; }

		//'move'
		public Keyword getMoveKeyword_4() { return cMoveKeyword_4; }

		//resource=[IResource|ResourceQualifiedName]
		public Assignment getResourceAssignment_5() { return cResourceAssignment_5; }

		//[IResource|ResourceQualifiedName]
		public CrossReference getResourceIResourceCrossReference_5_0() { return cResourceIResourceCrossReference_5_0; }

		//ResourceQualifiedName
		public RuleCall getResourceIResourceResourceQualifiedNameParserRuleCall_5_0_1() { return cResourceIResourceResourceQualifiedNameParserRuleCall_5_0_1; }

		//'.'
		public Keyword getFullStopKeyword_6() { return cFullStopKeyword_6; }

		//peripheral=[Peripheral|IID]
		public Assignment getPeripheralAssignment_7() { return cPeripheralAssignment_7; }

		//[Peripheral|IID]
		public CrossReference getPeripheralPeripheralCrossReference_7_0() { return cPeripheralPeripheralCrossReference_7_0; }

		//IID
		public RuleCall getPeripheralPeripheralIIDParserRuleCall_7_0_1() { return cPeripheralPeripheralIIDParserRuleCall_7_0_1; }

		//((passing?='passing' | 'to') targetPosition=[SymbolicPosition|IID]
		//| (continuing?='continuing' | 'for') distance=[Distance|IID])?
		public Alternatives getAlternatives_8() { return cAlternatives_8; }

		//(passing?='passing' | 'to') targetPosition=[SymbolicPosition|IID]
		public Group getGroup_8_0() { return cGroup_8_0; }

		//passing?='passing' | 'to'
		public Alternatives getAlternatives_8_0_0() { return cAlternatives_8_0_0; }

		//passing?='passing'
		public Assignment getPassingAssignment_8_0_0_0() { return cPassingAssignment_8_0_0_0; }

		//'passing'
		public Keyword getPassingPassingKeyword_8_0_0_0_0() { return cPassingPassingKeyword_8_0_0_0_0; }

		//'to'
		public Keyword getToKeyword_8_0_0_1() { return cToKeyword_8_0_0_1; }

		//targetPosition=[SymbolicPosition|IID]
		public Assignment getTargetPositionAssignment_8_0_1() { return cTargetPositionAssignment_8_0_1; }

		//[SymbolicPosition|IID]
		public CrossReference getTargetPositionSymbolicPositionCrossReference_8_0_1_0() { return cTargetPositionSymbolicPositionCrossReference_8_0_1_0; }

		//IID
		public RuleCall getTargetPositionSymbolicPositionIIDParserRuleCall_8_0_1_0_1() { return cTargetPositionSymbolicPositionIIDParserRuleCall_8_0_1_0_1; }

		//(continuing?='continuing' | 'for') distance=[Distance|IID]
		public Group getGroup_8_1() { return cGroup_8_1; }

		//continuing?='continuing' | 'for'
		public Alternatives getAlternatives_8_1_0() { return cAlternatives_8_1_0; }

		//continuing?='continuing'
		public Assignment getContinuingAssignment_8_1_0_0() { return cContinuingAssignment_8_1_0_0; }

		//'continuing'
		public Keyword getContinuingContinuingKeyword_8_1_0_0_0() { return cContinuingContinuingKeyword_8_1_0_0_0; }

		//'for'
		public Keyword getForKeyword_8_1_0_1() { return cForKeyword_8_1_0_1; }

		//distance=[Distance|IID]
		public Assignment getDistanceAssignment_8_1_1() { return cDistanceAssignment_8_1_1; }

		//[Distance|IID]
		public CrossReference getDistanceDistanceCrossReference_8_1_1_0() { return cDistanceDistanceCrossReference_8_1_1_0; }

		//IID
		public RuleCall getDistanceDistanceIIDParserRuleCall_8_1_1_0_1() { return cDistanceDistanceIIDParserRuleCall_8_1_1_0_1; }

		//('with speedProfile' profile=[Profile|IID])?
		public Group getGroup_9() { return cGroup_9; }

		//'with speedProfile'
		public Keyword getWithSpeedProfileKeyword_9_0() { return cWithSpeedProfileKeyword_9_0; }

		//profile=[Profile|IID]
		public Assignment getProfileAssignment_9_1() { return cProfileAssignment_9_1; }

		//[Profile|IID]
		public CrossReference getProfileProfileCrossReference_9_1_0() { return cProfileProfileCrossReference_9_1_0; }

		//IID
		public RuleCall getProfileProfileIIDParserRuleCall_9_1_0_1() { return cProfileProfileIIDParserRuleCall_9_1_0_1; }

		//schedulingType=Scheduling
		public Assignment getSchedulingTypeAssignment_10() { return cSchedulingTypeAssignment_10; }

		//Scheduling
		public RuleCall getSchedulingTypeSchedulingEnumRuleCall_10_0() { return cSchedulingTypeSchedulingEnumRuleCall_10_0; }

		//(exit=TracePoint | exit=TracePoint outerExit=TracePoint)?
		public Alternatives getAlternatives_11() { return cAlternatives_11; }

		//exit=TracePoint
		public Assignment getExitAssignment_11_0() { return cExitAssignment_11_0; }

		//TracePoint
		public RuleCall getExitTracePointParserRuleCall_11_0_0() { return cExitTracePointParserRuleCall_11_0_0; }

		//exit=TracePoint outerExit=TracePoint
		public Group getGroup_11_1() { return cGroup_11_1; }

		//exit=TracePoint
		public Assignment getExitAssignment_11_1_0() { return cExitAssignment_11_1_0; }

		//TracePoint
		public RuleCall getExitTracePointParserRuleCall_11_1_0_0() { return cExitTracePointParserRuleCall_11_1_0_0; }

		//outerExit=TracePoint
		public Assignment getOuterExitAssignment_11_1_1() { return cOuterExitAssignment_11_1_1; }

		//TracePoint
		public RuleCall getOuterExitTracePointParserRuleCall_11_1_1_0() { return cOuterExitTracePointParserRuleCall_11_1_1_0; }
	}

	/**
	 * Finder for an action that waits on an event: `r1 : require E`. It carries only a name and a
	 * cross reference to the required resource, with no trace points and no scheduling literal.
	 */
	public class RequireEventElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.RequireEvent");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cRequireEventAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIIDParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Keyword cColonKeyword_2 = (Keyword)cGroup.eContents().get(2);
		/**
		 * The require keyword sits at index 3, directly after the colon, since this rule has no
		 * entry choice.
		 */
		private final Keyword cRequireKeyword_3 = (Keyword)cGroup.eContents().get(3);
		/**
		 * The resource is resolved from a ResourceQualifiedName, so dotted names are accepted here
		 * as in the other action rules.
		 */
		private final Assignment cResourceAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final CrossReference cResourceIResourceCrossReference_4_0 = (CrossReference)cResourceAssignment_4.eContents().get(0);
		private final RuleCall cResourceIResourceResourceQualifiedNameParserRuleCall_4_0_1 = (RuleCall)cResourceIResourceCrossReference_4_0.eContents().get(1);
		
		//RequireEvent:
		//	{RequireEvent} name=IID ':' 'require' resource=[IResource|ResourceQualifiedName];
		@Override public ParserRule getRule() { return rule; }

		//{RequireEvent} name=IID ':' 'require' resource=[IResource|ResourceQualifiedName]
		public Group getGroup() { return cGroup; }

		//{RequireEvent}
		public Action getRequireEventAction_0() { return cRequireEventAction_0; }

		//name=IID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//IID
		public RuleCall getNameIIDParserRuleCall_1_0() { return cNameIIDParserRuleCall_1_0; }

		//':'
		public Keyword getColonKeyword_2() { return cColonKeyword_2; }

		//'require'
		public Keyword getRequireKeyword_3() { return cRequireKeyword_3; }

		//resource=[IResource|ResourceQualifiedName]
		public Assignment getResourceAssignment_4() { return cResourceAssignment_4; }

		//[IResource|ResourceQualifiedName]
		public CrossReference getResourceIResourceCrossReference_4_0() { return cResourceIResourceCrossReference_4_0; }

		//ResourceQualifiedName
		public RuleCall getResourceIResourceResourceQualifiedNameParserRuleCall_4_0_1() { return cResourceIResourceResourceQualifiedNameParserRuleCall_4_0_1; }
	}

	/**
	 * Finder for an action that raises an event: `e1 : raise E`. Its structure matches
	 * RequireEvent exactly, differing only in the keyword and in the object the action creates.
	 */
	public class RaiseEventElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.RaiseEvent");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cRaiseEventAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIIDParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Keyword cColonKeyword_2 = (Keyword)cGroup.eContents().get(2);
		/**
		 * The raise keyword occupies the same index 3 that require uses in RequireEvent.
		 */
		private final Keyword cRaiseKeyword_3 = (Keyword)cGroup.eContents().get(3);
		/**
		 * The raised resource is a cross reference at index 4 of the group.
		 */
		private final Assignment cResourceAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final CrossReference cResourceIResourceCrossReference_4_0 = (CrossReference)cResourceAssignment_4.eContents().get(0);
		private final RuleCall cResourceIResourceResourceQualifiedNameParserRuleCall_4_0_1 = (RuleCall)cResourceIResourceCrossReference_4_0.eContents().get(1);
		
		//RaiseEvent:
		//	{RaiseEvent} name=IID ':' 'raise' resource=[IResource|ResourceQualifiedName];
		@Override public ParserRule getRule() { return rule; }

		//{RaiseEvent} name=IID ':' 'raise' resource=[IResource|ResourceQualifiedName]
		public Group getGroup() { return cGroup; }

		//{RaiseEvent}
		public Action getRaiseEventAction_0() { return cRaiseEventAction_0; }

		//name=IID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//IID
		public RuleCall getNameIIDParserRuleCall_1_0() { return cNameIIDParserRuleCall_1_0; }

		//':'
		public Keyword getColonKeyword_2() { return cColonKeyword_2; }

		//'raise'
		public Keyword getRaiseKeyword_3() { return cRaiseKeyword_3; }

		//resource=[IResource|ResourceQualifiedName]
		public Assignment getResourceAssignment_4() { return cResourceAssignment_4; }

		//[IResource|ResourceQualifiedName]
		public CrossReference getResourceIResourceCrossReference_4_0() { return cResourceIResourceCrossReference_4_0; }

		//ResourceQualifiedName
		public RuleCall getResourceIResourceResourceQualifiedNameParserRuleCall_4_0_1() { return cResourceIResourceResourceQualifiedNameParserRuleCall_4_0_1; }
	}

	/**
	 * Finder for the enum rule; it extends the enum variant of the base finder, so getRule()
	 * returns an EnumRule and casting the looked-up rule to EnumRule is required.
	 */
	public class SchedulingElements extends AbstractEnumRuleElementFinder {
		private final EnumRule rule = (EnumRule) GrammarUtil.findRuleForName(getGrammar(), "org.eclipse.lsat.activity.teditor.Activity.Scheduling");
		/**
		 * The enum body is an alternatives element holding one literal declaration per value, ASAP
		 * at index 0 and ALAP at index 1.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final EnumLiteralDeclaration cASAPEnumLiteralDeclaration_0 = (EnumLiteralDeclaration)cAlternatives.eContents().get(0);
		/**
		 * Each literal declaration contains its keyword at index 0; the keyword text is what
		 * appears in the source and the declaration decides which literal is stored.
		 */
		private final Keyword cASAPASAPKeyword_0_0 = (Keyword)cASAPEnumLiteralDeclaration_0.eContents().get(0);
		private final EnumLiteralDeclaration cALAPEnumLiteralDeclaration_1 = (EnumLiteralDeclaration)cAlternatives.eContents().get(1);
		private final Keyword cALAPALAPKeyword_1_0 = (Keyword)cALAPEnumLiteralDeclaration_1.eContents().get(0);
		
		//enum Scheduling:
		//	ASAP = 'ASAP' | ALAP = 'ALAP';
		@Override public EnumRule getRule() { return rule; }

		//ASAP = 'ASAP' | ALAP = 'ALAP'
		public Alternatives getAlternatives() { return cAlternatives; }

		//ASAP = 'ASAP'
		public EnumLiteralDeclaration getASAPEnumLiteralDeclaration_0() { return cASAPEnumLiteralDeclaration_0; }

		//'ASAP'
		public Keyword getASAPASAPKeyword_0_0() { return cASAPASAPKeyword_0_0; }

		//ALAP = 'ALAP'
		public EnumLiteralDeclaration getALAPEnumLiteralDeclaration_1() { return cALAPEnumLiteralDeclaration_1; }

		//'ALAP'
		public Keyword getALAPALAPKeyword_1_0() { return cALAPALAPKeyword_1_0; }
	}
	
	
	/**
	 * One finder per rule, each built once in the constructor and never replaced, so every getter
	 * below returns the same instance for the lifetime of this object.
	 */
	private final ActivitySetElements pActivitySet;
	private final ImportElements pImport;
	private final ActivityElements pActivity;
	private final ResourceQualifiedNameElements pResourceQualifiedName;
	private final LocationPrerequisiteElements pLocationPrerequisite;
	private final NodeElements pNode;
	private final ClaimElements pClaim;
	private final ReleaseElements pRelease;
	private final SimpleActionElements pSimpleAction;
	private final MoveElements pMove;
	private final RequireEventElements pRequireEvent;
	private final RaiseEventElements pRaiseEvent;
	private final EventElements pEvent;
	private final EventItemElements pEventItem;
	private final TracePointElements pTracePoint;
	private final EdgesElements pEdges;
	private final EdgeElements pEdge;
	private final TargetReferenceElements pTargetReference;
	private final NodeQualifiedNameElements pNodeQualifiedName;
	private final DependencyTargetElements pDependencyTarget;
	private final IIDElements pIID;
	private final EStringElements pEString;
	private final SchedulingElements eScheduling;
	private final SourceReferenceElements pSourceReference;
	
	/**
	 * Resolved once in the constructor; it is null when no grammar with the expected name is
	 * found, and the finders built after it then fail during construction.
	 */
	private final Grammar grammar;

	/**
	 * Terminal rules come from this separate access rather than from the finders here; the
	 * terminal getters at the end forward to it.
	 */
	private final TerminalsGrammarAccess gaTerminals;

	/**
	 * Guice calls this constructor with the grammar provider and the access for the shared
	 * terminal rules.
	 */
	@Inject
	public ActivityGrammarAccess(GrammarProvider grammarProvider,
		TerminalsGrammarAccess gaTerminals) {
		// This assignment must run before any finder is created, because each finder's field
		// initialisers call getGrammar() on this instance and would otherwise read null and fail.
		this.grammar = internalFindGrammar(grammarProvider);
		this.gaTerminals = gaTerminals;
		// Each finder reads only the grammar, not another finder, so the order among these
		// constructions has no effect on the result.
		this.pActivitySet = new ActivitySetElements();
		this.pImport = new ImportElements();
		this.pActivity = new ActivityElements();
		this.pResourceQualifiedName = new ResourceQualifiedNameElements();
		this.pLocationPrerequisite = new LocationPrerequisiteElements();
		this.pNode = new NodeElements();
		this.pClaim = new ClaimElements();
		this.pRelease = new ReleaseElements();
		this.pSimpleAction = new SimpleActionElements();
		this.pMove = new MoveElements();
		this.pRequireEvent = new RequireEventElements();
		this.pRaiseEvent = new RaiseEventElements();
		this.pEvent = new EventElements();
		this.pEventItem = new EventItemElements();
		this.pTracePoint = new TracePointElements();
		this.pEdges = new EdgesElements();
		this.pEdge = new EdgeElements();
		this.pTargetReference = new TargetReferenceElements();
		this.pNodeQualifiedName = new NodeQualifiedNameElements();
		this.pDependencyTarget = new DependencyTargetElements();
		this.pIID = new IIDElements();
		this.pEString = new EStringElements();
		this.eScheduling = new SchedulingElements();
		this.pSourceReference = new SourceReferenceElements();
	}

	/**
	 * Walks from the grammar the provider returns for this access down its chain of used grammars,
	 * following only the first used grammar at each step, until one has the expected qualified
	 * name. If the provider's grammar is Activity itself it is returned at once; if it uses a
	 * chain such as X then Activity, the second step matches; if the chain ends without a match,
	 * null is returned.
	 */
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		// The provider is asked with this access as the key, so the starting grammar depends on
		// how this class is registered.
		Grammar grammar = grammarProvider.getGrammar(this);
		while (grammar != null) {
			// The name is compared with equals on the constant, so a null grammar name simply
			// fails the match instead of throwing.
			if ("org.eclipse.lsat.activity.teditor.Activity".equals(grammar.getName())) {
				return grammar;
			}
			// Only the first entry of the used grammars is followed; a matching grammar reachable
			// only through a later entry is not found by this loop.
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				grammar = grammars.iterator().next();
			} else {
				// End of the chain without a match: return null rather than keep looping.
				return null;
			}
		}
		// Reached only when the provider itself returned null, since every non-null pass either
		// returns or moves on; the result is then null.
		return grammar;
	}
	
	/**
	 * The finders' initialisers call this during construction, so it must return the grammar field
	 * already set in the constructor.
	 */
	@Override
	public Grammar getGrammar() {
		return grammar;
	}
	

	/**
	 * Gives callers the same terminals access that the terminal rule getters below delegate to.
	 */
	public TerminalsGrammarAccess getTerminalsGrammarAccess() {
		return gaTerminals;
	}

	
	//ActivitySet:
	//	{ActivitySet} imports+=Import+ (activities+=Activity | events+=Event)*;
	public ActivitySetElements getActivitySetAccess() {
		// Returns the cached finder created in the constructor; callers use it to reach the
		// individual keywords and assignments of this rule.
		return pActivitySet;
	}
	
	/**
	 * Shortcut that returns the rule located by the finder, the same ParserRule object on every
	 * call.
	 */
	public ParserRule getActivitySetRule() {
		return getActivitySetAccess().getRule();
	}

	//Import:
	//	'import' importURI=STRING;
	public ImportElements getImportAccess() {
		// Returns the single cached finder for the import rule.
		return pImport;
	}
	
	public ParserRule getImportRule() {
		return getImportAccess().getRule();
	}

	//Activity:
	//	'activity' name=IID '{' ('prerequisites' '{' prerequisites+=LocationPrerequisite* '}' )?'actions' '{' nodes+=Node* '}'
	//	'actionFlow' '{' edges+=Edges* '}' '}';
	public ActivityElements getActivityAccess() {
		// Returns the cached finder for activity blocks, whose getters expose every keyword and
		// brace by its fixed index.
		return pActivity;
	}
	
	public ParserRule getActivityRule() {
		return getActivityAccess().getRule();
	}

	//ResourceQualifiedName:
	//	IID ('.' IID)?;
	public ResourceQualifiedNameElements getResourceQualifiedNameAccess() {
		// Returns the cached finder for the dotted resource name syntax.
		return pResourceQualifiedName;
	}
	
	public ParserRule getResourceQualifiedNameRule() {
		return getResourceQualifiedNameAccess().getRule();
	}

	//LocationPrerequisite:
	//	resource=[IResource|ResourceQualifiedName] '.' peripheral=[Peripheral|IID] 'at' position=[SymbolicPosition|IID];
	public LocationPrerequisiteElements getLocationPrerequisiteAccess() {
		// Returns the cached finder for location prerequisites.
		return pLocationPrerequisite;
	}
	
	public ParserRule getLocationPrerequisiteRule() {
		return getLocationPrerequisiteAccess().getRule();
	}

	//Node:
	//	Claim | Release | SimpleAction | Move | RequireEvent | RaiseEvent;
	public NodeElements getNodeAccess() {
		// Returns the cached finder for the choice among the six action kinds.
		return pNode;
	}
	
	public ParserRule getNodeRule() {
		return getNodeAccess().getRule();
	}

	//Claim:
	//	{Claim} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? passive?='passive'? 'claim'
	//	resource=[IResource|ResourceQualifiedName] (exit=TracePoint | exit=TracePoint outerExit=TracePoint)?;
	public ClaimElements getClaimAccess() {
		// Returns the cached finder for claim actions, including both entry and exit branches.
		return pClaim;
	}
	
	public ParserRule getClaimRule() {
		return getClaimAccess().getRule();
	}

	//Release:
	//	{Release} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? 'release'
	//	resource=[IResource|ResourceQualifiedName] (exit=TracePoint | exit=TracePoint outerExit=TracePoint)?;
	public ReleaseElements getReleaseAccess() {
		// Returns the cached finder for release actions.
		return pRelease;
	}
	
	public ParserRule getReleaseRule() {
		return getReleaseAccess().getRule();
	}

	//SimpleAction:
	//	{SimpleAction} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? resource=[IResource|ResourceQualifiedName]
	//	('.' peripheral=[Peripheral|IID] '.' type=[ActionType|IID])? schedulingType=Scheduling (exit=TracePoint | exit=TracePoint
	//	outerExit=TracePoint)?;
	public SimpleActionElements getSimpleActionAccess() {
		// Returns the cached finder for plain actions with optional peripheral and type.
		return pSimpleAction;
	}
	
	public ParserRule getSimpleActionRule() {
		return getSimpleActionAccess().getRule();
	}

	//Move:
	//	{Move} name=IID ':' (entry=TracePoint | outerEntry=TracePoint entry=TracePoint)? 'move'
	//	resource=[IResource|ResourceQualifiedName] '.' peripheral=[Peripheral|IID] ((passing?='passing' | 'to') targetPosition=[SymbolicPosition|IID]
	//	| (continuing?='continuing' | 'for') distance=[Distance|IID])? ('with speedProfile' profile=[Profile|IID])? schedulingType=Scheduling
	//	(exit=TracePoint | exit=TracePoint outerExit=TracePoint)?;
	public MoveElements getMoveAccess() {
		// Returns the cached finder for move actions and their position or distance clauses.
		return pMove;
	}
	
	public ParserRule getMoveRule() {
		return getMoveAccess().getRule();
	}

	//RequireEvent:
	//	{RequireEvent} name=IID ':' 'require' resource=[IResource|ResourceQualifiedName];
	public RequireEventElements getRequireEventAccess() {
		// Returns the cached finder for require actions.
		return pRequireEvent;
	}
	
	public ParserRule getRequireEventRule() {
		return getRequireEventAccess().getRule();
	}

	//RaiseEvent:
	//	{RaiseEvent} name=IID ':' 'raise' resource=[IResource|ResourceQualifiedName];
	public RaiseEventElements getRaiseEventAccess() {
		// Returns the cached finder for raise actions.
		return pRaiseEvent;
	}
	
	public ParserRule getRaiseEventRule() {
		return getRaiseEventAccess().getRule();
	}

	//Event:
	//	"event" name=ID ('(' items+=EventItem (',' items+=EventItem)* ')')?;
	public EventElements getEventAccess() {
		// Returns the cached finder for event declarations and their item lists.
		return pEvent;
	}
	
	public ParserRule getEventRule() {
		return getEventAccess().getRule();
	}

	//EventItem:
	//	{EventItem} name=IID;
	public EventItemElements getEventItemAccess() {
		// Returns the cached finder for single event items.
		return pEventItem;
	}
	
	public ParserRule getEventItemRule() {
		return getEventItemAccess().getRule();
	}

	//TracePoint:
	//	"[" regex?="~"? value=EString "]";
	public TracePointElements getTracePointAccess() {
		// Returns the cached finder for bracketed trace points.
		return pTracePoint;
	}
	
	public ParserRule getTracePointRule() {
		return getTracePointAccess().getRule();
	}

	//Edges:
	//	Edge;
	public EdgesElements getEdgesAccess() {
		// Returns the cached finder for the delegating edge rule.
		return pEdges;
	}
	
	public ParserRule getEdgesRule() {
		return getEdgesAccess().getRule();
	}

	//Edge:
	//	{Edge} source=SourceReference '->' target=DependencyTarget;
	public EdgeElements getEdgeAccess() {
		// Returns the cached finder for arrow edges, which may nest through DependencyTarget.
		return pEdge;
	}
	
	public ParserRule getEdgeRule() {
		return getEdgeAccess().getRule();
	}

	//SourceReference:
	//	{SourceReference}(node=[Action|IID] | "|" node=[SyncBar|IID]);
	public SourceReferenceElements getSourceReferenceAccess() {
		// Returns the cached finder for the source end of an edge.
		return pSourceReference;
	}
	
	public ParserRule getSourceReferenceRule() {
		return getSourceReferenceAccess().getRule();
	}

	//DependencyTarget:
	//	TargetReference | Edge;
	public DependencyTargetElements getDependencyTargetAccess() {
		// Returns the cached finder for the choice between ending a chain and continuing it.
		return pDependencyTarget;
	}
	
	public ParserRule getDependencyTargetRule() {
		return getDependencyTargetAccess().getRule();
	}

	//TargetReference:
	//	{TargetReference}(node=[Action|IID] | "|" node=[SyncBar|IID]);
	public TargetReferenceElements getTargetReferenceAccess() {
		// Returns the cached finder for the target end of an edge chain.
		return pTargetReference;
	}
	
	public ParserRule getTargetReferenceRule() {
		return getTargetReferenceAccess().getRule();
	}

	//IID:
	//	INT | ID;
	public IIDElements getIIDAccess() {
		// Returns the cached finder for the INT-or-ID name rule.
		return pIID;
	}
	
	public ParserRule getIIDRule() {
		return getIIDAccess().getRule();
	}

	//NodeQualifiedName:
	//	ID ('.' ID)?;
	public NodeQualifiedNameElements getNodeQualifiedNameAccess() {
		// Returns the cached finder for the ID-only dotted name rule.
		return pNodeQualifiedName;
	}
	
	public ParserRule getNodeQualifiedNameRule() {
		return getNodeQualifiedNameAccess().getRule();
	}

	//EString:
	//	STRING | ID;
	public EStringElements getEStringAccess() {
		// Returns the cached finder for the STRING-or-ID text rule.
		return pEString;
	}
	
	public ParserRule getEStringRule() {
		return getEStringAccess().getRule();
	}

	//enum Scheduling:
	//	ASAP = 'ASAP' | ALAP = 'ALAP';
	public SchedulingElements getSchedulingAccess() {
		// Returns the cached finder for the scheduling enum.
		return eScheduling;
	}
	
	/**
	 * Returns an EnumRule rather than a ParserRule, matching the enum variant of the finder.
	 */
	public EnumRule getSchedulingRule() {
		return getSchedulingAccess().getRule();
	} 

	/**
	 * Terminal rules are not located in this grammar by this class; every terminal getter here
	 * delegates to the injected terminals access, so the ID rule used by IID, EString and event
	 * names comes from there.
	 */
	public TerminalRule getIDRule() {
		return gaTerminals.getIDRule();
	} 

	/**
	 * INT is the other alternative of IID, which is why numeric names are accepted in many places.
	 */
	public TerminalRule getINTRule() {
		return gaTerminals.getINTRule();
	} 

	/**
	 * STRING supplies import URIs and quoted trace point values.
	 */
	public TerminalRule getSTRINGRule() {
		return gaTerminals.getSTRINGRule();
	} 

	/**
	 * Multi-line comment rule, taken unchanged from the terminals access.
	 */
	public TerminalRule getML_COMMENTRule() {
		return gaTerminals.getML_COMMENTRule();
	} 

	/**
	 * Single-line comment rule, taken unchanged from the terminals access.
	 */
	public TerminalRule getSL_COMMENTRule() {
		return gaTerminals.getSL_COMMENTRule();
	} 

	/**
	 * Whitespace rule, taken unchanged from the terminals access.
	 */
	public TerminalRule getWSRule() {
		return gaTerminals.getWSRule();
	} 

	/**
	 * Catch-all rule for any character not matched by another terminal, taken unchanged from the
	 * terminals access.
	 */
	public TerminalRule getANY_OTHERRule() {
		return gaTerminals.getANY_OTHERRule();
	} 
}
