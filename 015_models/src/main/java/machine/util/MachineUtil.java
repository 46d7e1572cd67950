package machine.util;

import machine.Axis;
import machine.PeripheralType;
import machine.SetPoint;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;

/**
 * Derived features of the machine model.
 */
public final class MachineUtil {
    private MachineUtil() {
    }

    /**
     * @return the set points of the axis' peripheral type that the axis drives
     */
    public static EList<SetPoint> getSetPoints(Axis axis) {
        EList<SetPoint> result = new BasicEList<>();
        if (axis.eContainer() instanceof PeripheralType type) {
            type.getSetPoints().stream().filter(setPoint -> setPoint.getAxes().contains(axis)).forEach(result::add);
        }
        return ECollections.unmodifiableEList(result);
    }
}
