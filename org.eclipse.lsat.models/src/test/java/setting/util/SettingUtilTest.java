/*
 * Tests that physical settings are looked up per resource item first and then per resource, and
 * that a relative import is followed into another settings file. The machine and two settings
 * files are saved as XMI into a temporary folder and then reloaded, so the lookups run across
 * files.
 */
package setting.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import common.CommonFactory;
import common.Import;
import common.util.ImportURIUtil;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import machine.Machine;
import machine.MachineFactory;
import machine.Peripheral;
import machine.Resource;
import machine.ResourceItem;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import setting.PhysicalSettings;
import setting.SettingFactory;
import setting.Settings;

class SettingUtilTest {
    @TempDir
    Path folder;

    private static ResourceSet resourceSet() {
        ResourceSet resourceSet = new ResourceSetImpl();
        // Any extension maps to XMI, so the files load without a registry from the platform.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
        return resourceSet;
    }

    private static PhysicalSettings physicalSettings(Settings settings, machine.IResource resource, Peripheral peripheral) {
        PhysicalSettings physicalSettings = SettingFactory.eINSTANCE.createPhysicalSettings();
        physicalSettings.setResource(resource);
        physicalSettings.setPeripheral(peripheral);
        settings.getPhysicalSettings().add(physicalSettings);
        return physicalSettings;
    }

    @Test
    void itemSettingsComeBeforeResourceSettingsAndImportsAreSearched() throws IOException {
        ResourceSet resourceSet = resourceSet();
        Machine machine = MachineFactory.eINSTANCE.createMachine();
        Resource robot = MachineFactory.eINSTANCE.createResource();
        robot.setName("Robot");
        ResourceItem a = MachineFactory.eINSTANCE.createResourceItem();
        a.setName("A");
        ResourceItem b = MachineFactory.eINSTANCE.createResourceItem();
        b.setName("B");
        robot.getItems().addAll(List.of(a, b));
        Peripheral arm = MachineFactory.eINSTANCE.createPeripheral();
        arm.setName("Arm");
        robot.getPeripherals().add(arm);
        machine.getResources().add(robot);

        // base has settings for Robot as a whole; main has settings for item A only and imports
        // base by a path relative to itself.
        Settings base = SettingFactory.eINSTANCE.createSettings();
        PhysicalSettings forRobot = physicalSettings(base, robot, arm);
        Settings main = SettingFactory.eINSTANCE.createSettings();
        PhysicalSettings forA = physicalSettings(main, a, arm);
        Import imported = CommonFactory.eINSTANCE.createImport();
        imported.setImportURI("shared/base.xmi");
        main.getImports().add(imported);

        URI mainURI = URI.createFileURI(folder.resolve("main.xmi").toString());
        // The machine is saved first so that Robot, A and Arm already belong to machine.xmi when
        // the settings files refer to them.
        save(resourceSet, machine, URI.createFileURI(folder.resolve("machine.xmi").toString()));
        save(resourceSet, base, URI.createFileURI(folder.resolve("shared/base.xmi").toString()));
        save(resourceSet, main, mainURI);

        // The relative path is resolved against the folder of main.xmi.
        assertEquals(List.of(URI.createFileURI(folder.resolve("shared/base.xmi").toString())),
                ImportURIUtil.resolvedURIs(main));
        // A fresh resource set reloads main, and machine.xmi is fetched from that same set, so the
        // loaded settings and the loaded robot are the same objects.
        Settings loaded = (Settings) resourceSet().getResource(mainURI, true).getContents().get(0);
        Machine loadedMachine = (Machine) loaded.eResource().getResourceSet()
                .getResource(URI.createFileURI(folder.resolve("machine.xmi").toString()), true).getContents().get(0);
        Resource loadedRobot = loadedMachine.getResources().get(0);
        Peripheral loadedArm = loadedRobot.getPeripherals().get(0);

        // Item A finds main's own entry. Names are compared because forA belongs to the first,
        // in-memory model.
        assertEquals(forA.getResource().getName(),
                loaded.getPhysicalSettings(loadedRobot.getItems().get(0), loadedArm).getResource().getName());
        // Item B has no entry anywhere, so the lookup falls back to Robot and finds base's entry
        // through the import.
        PhysicalSettings forB = loaded.getPhysicalSettings(loadedRobot.getItems().get(1), loadedArm);
        assertSame(loadedRobot, forB.getResource());
        assertEquals(forRobot.eResource().getURI(), forB.eResource().getURI());
        // An unknown peripheral yields null.
        assertNull(main.getPhysicalSettings(b, MachineFactory.eINSTANCE.createPeripheral()));
    }

    private static void save(ResourceSet resourceSet, org.eclipse.emf.ecore.EObject root, URI uri) throws IOException {
        org.eclipse.emf.ecore.resource.Resource resource = resourceSet.createResource(uri);
        resource.getContents().add(root);
        resource.save(null);
    }
}
