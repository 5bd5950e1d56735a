// Stand-in for Forge.
package net.minecraftforge.forgespi.language;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Set;

import org.objectweb.asm.Type;

public class ModFileScanData extends HashSet<ModFileScanData.AnnotationData> {
	public Set<AnnotationData> getAnnotations() {
		return this;
	}

	/**
	 * Keeps only annotation and class types; Forge's entry also carries target kind, member name
	 * and values.
	 */
	public static class AnnotationData extends AbstractMap.SimpleImmutableEntry<Type, Type> {
		public AnnotationData(Type annotationType, Type classType) {
			super(annotationType, classType);
		}

		public Type getAnnotationType() {
			return getKey();
		}

		public Type getClassType() {
			return getValue();
		}
	}
}
