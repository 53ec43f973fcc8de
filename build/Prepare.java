import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, JDK single-file launch):
 * unpacks the resolved AARs (their classes onto the class path, their res for aapt),
 * runs Debian's aapt to make the R classes and target/resources.ap_, and tells
 * Robolectric where that file is.
 * Arguments: project dir, colon-separated extra R packages.
 */
public class Prepare {
    /**
     * Assigned first in main and used by every other method, so the helpers only work after main
     * has set them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // The main set comes back so the test pass skips AARs already unpacked into
        // target/classes.
        Set<String> main = unpackAll(read(target.resolve("aar-main.txt")), target.resolve("classes"), Collections.emptySet());
        unpackAll(read(target.resolve("aar-test.txt")), target.resolve("test-classes"), main);
        aapt(args.length > 1 ? args[1] : "");
    }

    static List<String> read(Path p) throws IOException {
        if (!Files.exists(p)) return Collections.emptyList();
        // A missing or blank list means no AARs; otherwise entries split on the platform path
        // separator, so "a.aar:b.aar" on Unix gives two paths.
        String s = new String(Files.readAllBytes(p)).trim();
        return s.isEmpty() ? Collections.emptyList() : Arrays.asList(s.split(File.pathSeparator));
    }

    static final List<Path> resDirs = new ArrayList<>();
    /**
     * Filled only while the main list is handled; the TreeSet drops duplicates and keeps packages
     * sorted, so --extra-packages is the same from run to run.
     */
    static final Set<String> packages = new TreeSet<>();

    static Set<String> unpackAll(List<String> aars, Path classes, Set<String> skip) throws IOException {
        Set<String> done = new HashSet<>();
        for (String aar : aars) {
            if (skip.contains(aar)) continue;
            done.add(aar);
            Path dir = target.resolve("aars").resolve(folderName(aar));
            Path stamp = dir.resolve(".done");
            // Two stamps decide whether to copy again: after target/classes alone is cleaned, its
            // stamp is gone and the jars are recopied. Both are written only after all copying
            // succeeds, so a failed run repeats the work.
            if (!Files.exists(stamp) || !Files.exists(classes.resolve(".aar-" + dir.getFileName()))) {
                unzip(Paths.get(aar), dir);
                Files.createDirectories(classes);
                Path jar = dir.resolve("classes.jar");
                // Jars are merged into one directory; when two hold the same file, the one
                // unpacked last wins.
                if (Files.exists(jar)) unzip(jar, classes);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                        for (Path l : ds) unzip(l, classes);
                    }
                }
                Files.write(stamp, new byte[0]);
                Files.write(classes.resolve(".aar-" + dir.getFileName()), new byte[0]);
            }
            // Path.endsWith compares whole names: target/classes ends with classes but
            // target/test-classes does not, so resources and packages come from main AARs only.
            if (classes.endsWith("classes")) {
                Path res = dir.resolve("res");
                Path rtxt = dir.resolve("R.txt");
                boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
                if (Files.isDirectory(res) && hasRes(res)) resDirs.add(res);
                // Every unpacked AAR must contain AndroidManifest.xml, since reading a missing
                // file throws and stops the build.
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (hasR && pkg != null) packages.add(pkg);
            }
        }
        return done;
    }

    /** groupId_artifactId from a local-repository path .../group/path/artifact/version/artifact-version.aar */
    static String folderName(String aar) {
        // Example: .../repository/org/foo/lib/1.0/lib-1.0.aar gives artifact lib, version 1.0 and
        // group org.foo, so the folder is org.foo_lib_1.0.
        Path p = Paths.get(aar);
        String artifact = p.getParent().getParent().getFileName().toString();
        List<String> group = new ArrayList<>();
        Path g = p.getParent().getParent().getParent();
        // Without a repository folder the walk climbs to the root and every directory name joins
        // the group.
        while (g != null && g.getFileName() != null && !g.getFileName().toString().equals("repository")) {
            group.add(0, g.getFileName().toString());
            g = g.getParent();
        }
        return String.join(".", group) + "_" + artifact + "_" + p.getParent().getFileName();
    }

    static boolean hasRes(Path res) throws IOException {
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
            return ds.iterator().hasNext();
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package attribute in the raw text, without XML parsing; no match gives
        // null and the AAR adds no package.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest)));
        return m.find() ? m.group(1) : null;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries that normalize to a path outside the target, such as ../x, are skipped,
                // as is everything under META-INF/.
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void aapt(String extra) throws Exception {
        Path gen = target.resolve("generated-sources").resolve("r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -m writes R.java into package folders under the -J directory; --auto-add-overlay lets
        // library resources add names the app does not define.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        // Empty segments are ignored, so a missing argument or a trailing colon adds nothing.
        for (String p : extra.split(":")) if (!p.isEmpty()) packages.add(p);
        cmd.addAll(Arrays.asList("-J", gen.toString(), "--extra-packages", String.join(":", packages),
                "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt output goes straight to the build log; a non-zero exit stops here, before the test
        // config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, ("android_resource_apk=" + apk + "\n").getBytes());
    }
}
