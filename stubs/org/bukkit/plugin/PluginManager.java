// Paper API stand-in: PluginManager, calls @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin){
        for(Method method : listener.getClass().getDeclaredMethods()){
            if(method.isAnnotationPresent(EventHandler.class)){
                method.setAccessible(true);
                handlers.add(Map.entry(method, listener));
            }
        }
    }

    /**
     * Handler exceptions escape wrapped in InvocationTargetException; Bukkit logs them and goes
     * on.
     */
    public void callEvent(Object event) throws Exception {
        for(Map.Entry<Method, Listener> handler : handlers)
            if(handler.getKey().getParameterTypes()[0].isInstance(event))
                handler.getKey().invoke(handler.getValue(), event);
    }
}
