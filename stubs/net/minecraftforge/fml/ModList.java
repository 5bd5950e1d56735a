// Stand-in for Forge: the mod file is the class directories.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import net.minecraftforge.forgespi.language.ModFileScanData;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class ModList {
	public static ModList get() {
		return new ModList();
	}

	public ModList getModFileById(String modid) throws Exception {
		return new String(Files.readAllBytes(Paths.get(getClass().getResource("/META-INF/mods.toml").toURI()))).contains("modId=\"" + modid + "\"") ? this : null;
	}

	public ModList getFile() {
		return this;
	}

	public ModFileScanData getScanResult() throws Exception {
		ModFileScanData data = new ModFileScanData();
		for (URL root : Collections.list(getClass().getClassLoader().getResources("")))
			if (root.getProtocol().equals("file"))
				for (Object file : Files.walk(Paths.get(root.toURI())).toArray())
					if (file.toString().endsWith(".class")) {
						ClassReader reader = new ClassReader(Files.readAllBytes((Path) file));
						reader.accept(new ClassVisitor(Opcodes.ASM9) {
							@Override
							public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
								// Only class-level annotations are recorded here, with no values,
								// while Forge's scan also records field and method annotations and
								// their values.
								data.add(new ModFileScanData.AnnotationData(Type.getType(descriptor), Type.getObjectType(reader.getClassName())));
								return null;
							}
						}, ClassReader.SKIP_CODE);
					}
		return data;
	}
}
