// Stand-in for the core of the NMAF library (not in this repository). Loads the modules an app asks
// for together with the modules they declare through a static _frameworkGetDependencies(), each once,
// dependencies first; initialises each with the app's parameters, launches them one after another
// and reports the result on the main thread. Keeps the parameters, the application context and the
// loaded modules. publishEvent only logs the event: no module of this code base listens to events.
package com.obmemex.nowtv.nmaf.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obmemex.nowtv.nmaf.utilities.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NMAFFramework {

    private static final String LOGTAG = "NMAFFramework";
    private static final String PARAM_APP_ID = "NMAFAVDUInitParam_AppId";
    private static final String PARAM_BUILD_TYPE = "NMAFInitParam_BuildType";

    private static NMAFFramework sharedInstance;

    private final Map<Class<?>, NMAFBaseModule> modules = new LinkedHashMap<>();
    private final Map<String, String> parameters = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context baseContext;

    public static synchronized NMAFFramework getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new NMAFFramework();
        }
        return sharedInstance;
    }

    /** The loaded module of that class, or null. */
    public static NMAFBaseModule getModuleInstance(Class<?> moduleClass) {
        NMAFFramework framework = getSharedInstance();
        synchronized (framework.modules) {
            return framework.modules.get(moduleClass);
        }
    }

    /** The first loaded module with that capability bit, or null. */
    public static NMAFBaseModule getModuleInstance(int capability) {
        NMAFFramework framework = getSharedInstance();
        synchronized (framework.modules) {
            for (NMAFBaseModule module : framework.modules.values()) {
                if ((module.getCapabilities() & capability) != 0) {
                    return module;
                }
            }
        }
        return null;
    }

    /** False only when the build type parameter names another build than "PROD" (e.g. "SIT"). */
    public static boolean isProductionBuild() {
        return "PROD".equalsIgnoreCase(getSharedInstance().getParameter(PARAM_BUILD_TYPE, "PROD"));
    }

    /**
     * Loads, initialises and launches the given modules and their dependencies; modules already
     * loaded are kept as they are. callback gets 0 on the main thread when every new module is
     * launched, or the first non-zero code a module reported (1 when a module refused to
     * initialise).
     */
    public void initializeFramework(Context context, Map<String, String> initParams,
                                    Class<? extends NMAFBaseModule>[] moduleClasses, NMAFBaseModule.ResultCallback callback) {
        baseContext = context.getApplicationContext();
        parameters.putAll(initParams);

        List<Class<?>> order = new ArrayList<>();
        for (Class<?> moduleClass : moduleClasses) {
            addWithDependencies(moduleClass, order);
        }

        int resultCode = 0;
        List<NMAFBaseModule> launching = new ArrayList<>();
        for (Class<?> moduleClass : order) {
            synchronized (modules) {
                if (modules.containsKey(moduleClass)) continue;
            }
            NMAFBaseModule module;
            try {
                module = (NMAFBaseModule) moduleClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create NMAF module " + moduleClass.getName(), e);
            }
            // Registered before initialising, so a module can find itself through getSharedInstance().
            synchronized (modules) {
                modules.put(moduleClass, module);
            }
            if (module._frameworkInitialize(new HashMap<>(parameters))) {
                launching.add(module);
                Log.i(LOGTAG, "initialized " + moduleClass.getSimpleName());
            } else {
                synchronized (modules) {
                    modules.remove(moduleClass);
                }
                Log.e(LOGTAG, "module refused to initialize: " + moduleClass.getName());
                if (resultCode == 0) resultCode = 1;
            }
        }
        launchNext(launching, 0, resultCode, callback);
    }

    private void launchNext(List<NMAFBaseModule> launching, int index, int resultCode, NMAFBaseModule.ResultCallback callback) {
        if (index == launching.size()) {
            mainHandler.post(() -> callback.operationComplete(resultCode));
            return;
        }
        NMAFBaseModule module = launching.get(index);
        boolean pending = module._frameworkLaunch(code -> launchNext(launching, index + 1, resultCode != 0 ? resultCode : code, callback));
        if (!pending) {
            launchNext(launching, index + 1, resultCode, callback);
        }
    }

    private static void addWithDependencies(Class<?> moduleClass, List<Class<?>> order) {
        if (order.contains(moduleClass)) return;
        try {
            Method method = moduleClass.getMethod("_frameworkGetDependencies");
            Class<?>[] dependencies = (Class<?>[]) method.invoke(null);
            if (dependencies != null) {
                for (Class<?> dependency : dependencies) {
                    addWithDependencies(dependency, order);
                }
            }
        } catch (NoSuchMethodException e) {
            // no dependencies declared
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot read the dependencies of " + moduleClass.getName(), e);
        }
        if (!order.contains(moduleClass)) order.add(moduleClass);
    }

    public Context getBaseContext() {
        return baseContext;
    }

    public String getAppId() {
        return getParameter(PARAM_APP_ID, null);
    }

    public String getParameter(String name, String defaultValue) {
        String value = parameters.get(name);
        return value != null ? value : defaultValue;
    }

    public void publishEvent(String event, Map<String, Object> params) {
        Log.i(LOGTAG, "event " + event + " " + params);
    }
}
