package machine.util;

import machine.Axis;
import machine.PathTargetReference;
import machine.Peripheral;
import machine.PeripheralType;
import machine.Position;
import machine.SetPoint;
import machine.SymbolicPosition;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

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

    /**
     * @return the peripheral that declares <code>element</code> (a position, path or distance), or <code>null</code>
     */
    public static Peripheral getPeripheral(EObject element) {
        return element.eContainer() instanceof Peripheral peripheral ? peripheral : null;
    }

    /**
     * @return the position of <code>axis</code> at the symbolic position
     */
    public static Position getPosition(SymbolicPosition position, Axis axis) {
        return position.getAxisPosition().get(axis);
    }

    /**
     * @return the name of the symbolic position the path end refers to
     */
    public static String getName(PathTargetReference reference) {
        return reference.getPosition() == null ? null : reference.getPosition().getName();
    }
}
