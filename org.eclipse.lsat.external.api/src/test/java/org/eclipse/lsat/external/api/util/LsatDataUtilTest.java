/*
 * Tests LsatDataUtil on a JSON fixture loaded from the classpath: subtype labels must yield the
 * right model classes, ids must resolve to the very objects they name, a lower-case label must be
 * rejected, and a results wrapper must be recognised with each run resolved against its own data.
 */
package org.eclipse.lsat.external.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.lsat.external.api.model.Activity;
import org.eclipse.lsat.external.api.model.ArrayValues;
import org.eclipse.lsat.external.api.model.Claim;
import org.eclipse.lsat.external.api.model.LsatData;
import org.eclipse.lsat.external.api.model.Move;
import org.eclipse.lsat.external.api.model.Peripheral;
import org.eclipse.lsat.external.api.model.PeripheralAction;
import org.eclipse.lsat.external.api.model.ProductLifeCycleEventTransfer;
import org.eclipse.lsat.external.api.model.ProductPropertyBoolean;
import org.eclipse.lsat.external.api.model.ProductPropertyInteger;
import org.eclipse.lsat.external.api.model.ScalarValue;
import org.eclipse.lsat.external.api.model.TaskAnnotationSlack;
import org.eclipse.lsat.external.api.model.TimingAnalysisResults;
import org.junit.jupiter.api.Test;

class LsatDataUtilTest {
    /**
     * Reads /lsat-data.json as UTF-8; if the resource is missing getResourceAsStream returns null
     * and readAllBytes fails with a NullPointerException, while try-with-resources closes the
     * stream otherwise.
     */
    private static String document() throws IOException {
        try (InputStream in = LsatDataUtilTest.class.getResourceAsStream("/lsat-data.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void fromJsonReadsSubtypesAndResolvesEveryLink() throws IOException {
        LsatData data = LsatDataUtil.fromJson(document());

        Peripheral arm = data.getPeripherals().get("Robot.Arm");
        assertSame(data.getPeripheralTypes().get("XY"), arm.getPeripheralType());
        assertSame(data.getResources().get("Robot"), arm.getResource());
        assertEquals(2.0, arm.getPositions().get("Far").getSymbolicLocation().get("X").getMax());
        assertEquals(0.5, arm.getDistances().get("Step").getSymbolicDistance().get("X"));
        // Two timing settings of one peripheral come back as different subclasses, so the type
        // label is read per entry.
        assertInstanceOf(ScalarValue.class, arm.getTimingSettings().get("grab"));
        assertInstanceOf(ArrayValues.class, arm.getTimingSettings().get("drop"));

        Activity pick = data.getActivities().get("Pick");
        assertInstanceOf(Claim.class, pick.getActions().get("C1"));
        assertInstanceOf(PeripheralAction.class, pick.getActions().get("G1"));
        // The casts would fail with ClassCastException, not an assertion failure, if M1 or M2 were
        // read as another action type.
        Move m1 = (Move) pick.getActions().get("M1");
        Move m2 = (Move) pick.getActions().get("M2");
        assertEquals("Move", m1.getActionType());
        assertSame(data.getResources().get("Robot"), m1.getResource());
        assertSame(arm, m1.getPeripheral());
        assertSame(arm.getPositions().get("Home"), m1.getSourcePosition());
        assertSame(arm.getPositions().get("Far"), m1.getTargetPosition());
        // Successor and predecessor must point at each other, so both directions of the move chain
        // are resolved.
        assertSame(m2, m1.getSuccessorMove());
        assertSame(m1, m2.getPredecessorMove());
        assertSame(arm.getDistances().get("Step"), m2.getDistance());
        // M2 resolves a distance but no source position, which stays null.
        assertNull(m2.getSourcePosition());
        assertSame(data.getProductDefinitions().get("Wafer"), m1.getProductChanges().get(0).getProductDefinition());
        assertInstanceOf(ProductPropertyBoolean.class, m1.getProductChanges().get(0).getProperties().get(0));

        assertInstanceOf(TaskAnnotationSlack.class, data.getTasks().get("T1").getAttributes().get("slack"));
        assertInstanceOf(ProductPropertyInteger.class, data.getProducts().get("P1").getProperties().get(0));
        // Life-cycle events are read as their subclass, and the transfer's out and in tasks
        // resolve to the T1 and T2 entries of the tasks map.
        ProductLifeCycleEventTransfer transfer =
                (ProductLifeCycleEventTransfer) data.getProducts().get("P1").getLifeCycle().get(0);
        assertSame(data.getTasks().get("T1"), transfer.getOutTask());
        assertSame(data.getTasks().get("T2"), transfer.getInTask());
    }

    @Test
    void unknownSubtypeLabelIsRejected() {
        // The label claim is lower-case, and fromJson must throw JsonParseException rather than
        // fall back to some default action.
        assertThrows(JsonParseException.class, () -> LsatDataUtil
                .fromJson("{\"activities\":{\"A\":{\"actions\":{\"X\":{\"actionType\":\"claim\"}}}}}"));
    }

    @Test
    void timingAnalysisResultsResolveEachRunAgainstItself() throws IOException {
        // Embeds the whole fixture as run a, next to a run b that has only an error and a null
        // entry c.
        String json = "{\"apiVersion\":\"1.0.0\",\"results\":{\"a\":{\"status\":\"OK\",\"data\":" + document()
                + "},\"b\":{\"status\":\"FAILED\",\"error\":\"no settings\"},\"c\":null}}";

        assertTrue(LsatDataUtil.isTimingAnalysisResults(json));
        // The bare fixture must not be mistaken for a results document.
        assertFalse(LsatDataUtil.isTimingAnalysisResults(document()));

        TimingAnalysisResults results = LsatDataUtil.timingAnalysisResultsFromJson(json);
        LsatData a = results.getResults().get("a").getData();
        Move m1 = (Move) a.getActivities().get("Pick").getActions().get("M1");
        // The move's peripheral is the one in run a's own data, so links resolve within each run.
        assertSame(a.getPeripherals().get("Robot.Arm"), m1.getPeripheral());
        assertEquals("no settings", results.getResults().get("b").getError());
    }
}
