// The host's part of ARouter's route scan under Robolectric: a shadow of dalvik.system.DexFile
// (named in robolectric.properties, shadows=). Not a stand-in for a library.
package top.torrovio.stubs;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * On the JVM there are no dex files, so ARouter's scan of the app's dex files (ClassUtils) would
 * find nothing. This shadow answers it from the class path instead: every DexFile lists the
 * com.alibaba.android.arouter.routes classes of the class path, those in directories (the app's
 * own) and those in jars (arouter-api's own, found through the resource of ARouter.class, since
 * its jar may hold no directory entries). The cookie is null (Robolectric's unshadowed native
 * openDexFileNative returns null, and DexFile.close then closes nothing) and is not read.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws IOException, URISyntaxException {
        ClassLoader loader = ShadowDexFile.class.getClassLoader();
        List<URL> urls = new ArrayList<>(Collections.list(loader.getResources(ROUTES)));
        URL api = loader.getResource("com/alibaba/android/arouter/launcher/ARouter.class");
        if (api != null) {
            urls.add(api);
        }
        Set<String> names = new TreeSet<>();
        for (URL url : urls) {
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.toURI()).list();
                for (String file : files == null ? new String[0] : files) {
                    add(names, ROUTES + "/" + file);
                }
            } else if ("jar".equals(url.getProtocol())) {
                String path = url.getPath();
                try (JarFile jar = new JarFile(new File(new URI(path.substring(0, path.indexOf("!/")))))) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        add(names, entry.getName());
                    }
                }
            }
        }
        return names.toArray(new String[0]);
    }

    private static void add(Set<String> names, String entry) {
        if (entry.startsWith(ROUTES + "/") && entry.endsWith(".class") && entry.indexOf('/', ROUTES.length() + 1) < 0) {
            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
        }
    }
}
