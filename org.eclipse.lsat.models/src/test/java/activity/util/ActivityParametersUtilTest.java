/*
 * Tests that a parameterised activity in an ActivitySet is expanded through its declaration onto
 * concrete machine elements. It also tests that a move finds its source position and its
 * neighbouring moves across other nodes in the action flow. The models are built in memory from
 * the factories with small helpers.
 */
package activity.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import activity.ActivityDeclaration;
import activity.ActivityDefinition;
import activity.ActivityFactory;
import activity.ActivitySet;
import activity.Claim;
import activity.Edge;
import activity.LocationPrerequisite;
import activity.Move;
import activity.ResourceDeclaration;
import activity.ResourceDef;
import activity.SymbolicPositionDeclaration;
import activity.SymbolicPositionDef;

import common.CommonFactory;
import common.Parameter;
import common.ParameterReference;
import common.TypeDefinition;

import java.util.List;

import machine.MachineFactory;
import machine.Peripheral;
import machine.Resource;
import machine.SymbolicPosition;

import org.junit.jupiter.api.Test;

class ActivityParametersUtilTest {
    private static final ActivityFactory ACTIVITY = ActivityFactory.eINSTANCE;

    /**
     * Builds a resource with one peripheral Arm that holds Home at index 0 and Far at index 1.
     */
    private static Resource robot(String name) {
        Resource resource = MachineFactory.eINSTANCE.createResource();
        resource.setName(name);
        Peripheral arm = MachineFactory.eINSTANCE.createPeripheral();
        arm.setName("Arm");
        for (String position : List.of("Home", "Far")) {
            SymbolicPosition symbolicPosition = MachineFactory.eINSTANCE.createSymbolicPosition();
            symbolicPosition.setName(position);
            arm.getPositions().add(symbolicPosition);
        }
        resource.getPeripherals().add(arm);
        return resource;
    }

    private static SymbolicPosition position(Resource resource, int index) {
        return resource.getPeripherals().get(0).getPositions().get(index);
    }

    /**
     * Adds a move on the resource's first peripheral to the activity; the first test then points
     * the move's resource at the parameter R instead.
     */
    private static Move move(ActivityDefinition activity, String name, Resource resource, SymbolicPosition target,
            boolean passing) {
        Move move = ACTIVITY.createMove();
        move.setName(name);
        move.setResourceDefinition(resource);
        move.setPeripheral(resource.getPeripherals().get(0));
        move.setTargetPosition(target);
        move.setPassing(passing);
        activity.getNodes().add(move);
        return move;
    }

    /**
     * Binds one declaration, which may be null, to one referenced value.
     */
    private static Parameter parameter(TypeDefinition declaration, TypeDefinition value) {
        Parameter parameter = CommonFactory.eINSTANCE.createParameter();
        parameter.setDeclaration(declaration);
        ParameterReference reference = CommonFactory.eINSTANCE.createParameterReference();
        reference.setReference(value);
        parameter.getReferences().add(reference);
        return parameter;
    }

    @Test
    void declarationIsExpandedOntoTheMachineElements() {
        Resource robot = robot("Robot");
        Resource other = robot("Other");
        ActivityDefinition pick = ACTIVITY.createActivityDefinition();
        pick.setName("Pick");
        ResourceDeclaration resources = ACTIVITY.createResourceDeclaration();
        ResourceDef r = ACTIVITY.createResourceDef();
        r.setName("R");
        resources.getDeclarations().add(r);
        SymbolicPositionDeclaration positions = ACTIVITY.createSymbolicPositionDeclaration();
        SymbolicPositionDef p = ACTIVITY.createSymbolicPositionDef();
        p.setName("P");
        positions.getDeclarations().add(p);
        pick.getParameterDeclarations().addAll(List.of(resources, positions));
        Claim claim = ACTIVITY.createClaim();
        claim.setName("C");
        claim.setResourceDefinition(r);
        pick.getNodes().add(claim);
        // Pick takes the parameters R and P; its claim and its move both use R, and the move goes
        // to P.
        move(pick, "M", robot, p, false).setResourceDefinition(r);

        ActivityDeclaration declaration = ACTIVITY.createActivityDeclaration();
        declaration.setName("PickOther");
        declaration.setActivity(pick);
        declaration.getParameters().add(parameter(r, other));
        // The position parameter names no declaration and refers to Robot's Far.
        declaration.getParameters().add(parameter(null, position(robot, 1)));
        ActivityDefinition plain = ACTIVITY.createActivityDefinition();
        plain.setName("Plain");
        ActivitySet set = ACTIVITY.createActivitySet();
        set.getActivities().addAll(List.of(pick, declaration, plain));

        List<ActivityDefinition> definitions = ActivityParametersUtil.getActivityDefinitionsStrict(set);

        // Only the expanded declaration and the plain activity come back; Pick itself, which has
        // parameters, does not.
        assertEquals(List.of("PickOther", "Plain"), definitions.stream().map(ActivityDefinition::getName).toList());
        ActivityDefinition expanded = definitions.get(0);
        assertSame(other, ((Claim) expanded.getNodes().get(0)).getResource());
        Move move = (Move) expanded.getNodes().get(1);
        assertSame(other.getPeripherals().get(0), move.getPeripheral());
        // The target is Other's Far at index 1, not the Robot position that the parameter referred
        // to.
        assertSame(position(other, 1), move.getTargetPosition());
        // Nothing is left to bind, and Pick still refers to R, so the expansion works on a copy of
        // its own.
        assertEquals(0, expanded.getParameterDeclarations().size());
        assertSame(r, ((Claim) pick.getNodes().get(0)).getResourceDefinition());

        // With P left unbound, the strict variant throws.
        declaration.getParameters().remove(1);
        assertThrows(IllegalArgumentException.class, () -> ActivityParametersUtil.getActivityDefinitionsStrict(set));
    }

    @Test
    void movesOfOnePeripheralFollowEachOtherInTheActionFlow() {
        Resource robot = robot("Robot");
        ActivityDefinition activity = ACTIVITY.createActivityDefinition();
        LocationPrerequisite prerequisite = ACTIVITY.createLocationPrerequisite();
        prerequisite.setResourceDefinition(robot);
        prerequisite.setPeripheral(robot.getPeripherals().get(0));
        prerequisite.setPosition(position(robot, 0));
        // The prerequisite puts Arm at Home before the activity starts.
        activity.getPrerequisites().add(prerequisite);
        Move first = move(activity, "M1", robot, position(robot, 1), true);
        Claim between = ACTIVITY.createClaim();
        activity.getNodes().add(between);
        Move second = move(activity, "M2", robot, position(robot, 0), false);
        // The edges run M1 to the claim to M2, so the two moves are linked only through a non-move
        // node.
        for (var pair : List.of(List.of(first, between), List.of(between, second))) {
            Edge edge = ACTIVITY.createEdge();
            edge.setSourceNode(pair.get(0));
            edge.setTargetNode(pair.get(1));
            activity.getEdges().add(edge);
        }

        // M1 starts where the prerequisite put the arm, and M2 starts at M1's target Far even with
        // the claim between them.
        assertSame(position(robot, 0), first.getSourcePosition());
        assertSame(position(robot, 1), second.getSourcePosition());
        assertSame(first, second.getPredecessorMove());
        assertSame(second, first.getSuccessorMove());
        // The chain ends with null at both sides.
        assertNull(second.getSuccessorMove());
        assertNull(first.getPredecessorMove());
    }
}
