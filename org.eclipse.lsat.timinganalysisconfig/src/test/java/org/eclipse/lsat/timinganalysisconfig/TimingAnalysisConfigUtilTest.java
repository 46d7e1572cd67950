/*
 * Checks the TimingAnalysisConfigUtil helpers against literal inputs. The first test covers output
 * folder validation, where null means accepted and non-null means rejected. The second covers the
 * effective values that stand in for unset attributes. It builds a configuration with only a name,
 * so every other attribute starts unset.
 */
package org.eclipse.lsat.timinganalysisconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.GanttChartOption;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigFactory;
import org.junit.jupiter.api.Test;

class TimingAnalysisConfigUtilTest {
    @Test
    void outputFolderMustStayInsideTheProject() {
        assertNull(TimingAnalysisConfigUtil.validateOutputFolder("out/run"));
        // A parent segment is accepted while the path stays inside the project.
        assertNull(TimingAnalysisConfigUtil.validateOutputFolder("out/../other"));
        // Rejected cases are absolute Unix and Windows paths, climbing above the project,
        // resolving to the project folder itself, and a blank value.
        assertNotNull(TimingAnalysisConfigUtil.validateOutputFolder("/tmp/out"));
        assertNotNull(TimingAnalysisConfigUtil.validateOutputFolder("C:\\out"));
        assertNotNull(TimingAnalysisConfigUtil.validateOutputFolder("out/../../elsewhere"));
        assertNotNull(TimingAnalysisConfigUtil.validateOutputFolder("out/.."));
        assertNotNull(TimingAnalysisConfigUtil.validateOutputFolder(" "));
    }

    @Test
    void missingValuesTakeTheirDefaults() {
        TimingAnalysisConfig config = TimingAnalysisConfigFactory.eINSTANCE.createTimingAnalysisConfig();
        config.setName("run");

        assertEquals(GanttChartOption.NORMAL, TimingAnalysisConfigUtil.effectiveGantt(config));
        // The default folder is derived from the configuration name.
        assertEquals(TimingAnalysisConfigDefaults.outputFolder("run"), TimingAnalysisConfigUtil.effectiveOutputFolder(config));
        assertTrue(TimingAnalysisConfigUtil.isDefaultOutputFolder(config));
        // Setting a folder makes it the effective value, and it is no longer the default.
        config.setOutputFolder("elsewhere");
        assertFalse(TimingAnalysisConfigUtil.isDefaultOutputFolder(config));
        assertEquals("elsewhere", TimingAnalysisConfigUtil.effectiveOutputFolder(config));
    }
}
