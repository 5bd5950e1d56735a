// Stand-in for Forge.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus extends ArrayList<Object> {
	public void register(Object target) {
		add(target);
	}

	// A Register<T> goes only to methods for its T
	public void post(Object event) throws Exception {
		// Handler order follows getMethods, which is unspecified, not Forge's event priorities.
		for (Object target : this)
			for (Method method : target.getClass().getMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event) && (!(event instanceof RegistryEvent.Register)
						|| method.getGenericParameterTypes()[0].getTypeName().matches(".*<" + ((RegistryEvent.Register<?>) event).type.getName() + "[<>].*")))
					method.invoke(target, event);
	}
}
