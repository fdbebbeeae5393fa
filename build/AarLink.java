/*
 * Runs main in a fixed order: unpack each AAR once, gather resource and asset folders and library
 * R.txt files, link them all in one aapt run, then write library R classes and the Robolectric
 * properties from its output. An unpacked folder is reused while its .done marker exists, so unzip
 * and patchRes only run on a fresh unpack. Library R classes read target/aar/symbols/R.txt, so
 * they can only follow a successful aapt run.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (java AarLink.java BASEDIR), JDK only.
 * Maven copies the AARs to target/aar/{main,test}; this unpacks their classes onto the class path
 * (target/classes, target/test-classes), links src/main/res with every AAR's res through Debian's
 * aapt against framework-res.apk, writes the app's R and one R per library package (with just the
 * symbols of that AAR's R.txt), and the test_config.properties that Robolectric reads.
 */
public class AarLink {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Takes the first package="..." anywhere in the text, not only on the manifest element; used
     * for both the AAR manifests and the app manifest.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path work = target.resolve("aar/x");
        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        // Several AARs may name the same package, so each key holds a list whose R.txt files are
        // merged; the TreeMap writes the R classes in package order.
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        resDirs.add(base.resolve("src/main/res"));
        if (Files.isDirectory(base.resolve("src/main/assets"))) assetDirs.add(base.resolve("src/main/assets"));

        for (String scope : new String[]{"main", "test"}) {
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            Files.createDirectories(classes);
            // list sorts by path, so unpack order, the overwrite order of classes and the -S order
            // stay the same from run to run.
            for (Path aar : list(target.resolve("aar/" + scope), ".aar")) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = work.resolve(name);
                // The marker is made only after every step below succeeds; an interrupted unpack
                // leaves none, so the next run deletes the partial folder and starts again.
                if (!Files.exists(dir.resolve(".done"))) {
                    deleteTree(dir);
                    unzip(aar, dir);
                    Path res = dir.resolve("res");
                    if (Files.isDirectory(res)) patchRes(res);
                    Path cj = dir.resolve("classes.jar");
                    if (Files.exists(cj)) unzip(cj, classes);
                    for (Path lib : list(dir.resolve("libs"), ".jar")) unzip(lib, classes);
                    Files.createFile(dir.resolve(".done"));
                }
                // Test AARs only add classes; their res, assets and R.txt take no part in linking.
                if (!scope.equals("main")) continue;
                if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
                if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
                Path manifest = dir.resolve("AndroidManifest.xml");
                Path rtxt = dir.resolve("R.txt");
                // A missing or empty R.txt, or a manifest without a package match, means no R
                // class for that library.
                if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                    Matcher m = PACKAGE.matcher(Files.readString(manifest));
                    if (m.find()) rTxtByPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
                }
            }
        }

        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("aar/symbols");
        // Cleared every run so R files of dropped libraries vanish, and so the exists check below
        // sees only what this aapt run wrote.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        Path apk = target.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        for (Path a : assetDirs) { cmd.add("-A"); cmd.add(a.toString()); }
        // Output is merged and read to the end before waitFor, so aapt never blocks on a full
        // pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }

        // The app's text symbols hold the final id of every symbol; each library R takes its own.
        Map<String, String> ids = new HashMap<>();
        // A line reads type, class, name, value, e.g. "int string app_name 0x7f0b0001", keyed as
        // "string app_name"; the split limit of 4 keeps an int[] value with its spaces whole.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) {
            Path rjava = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            if (Files.exists(rjava)) continue; // the app's own R, written by aapt
            // Class to name to field text; the TreeMaps sort the output and fold a name repeated
            // across merged R.txt files into one field.
            Map<String, TreeMap<String, String>> byType = new TreeMap<>();
            for (Path rtxt : e.getValue()) {
                for (String line : Files.readAllLines(rtxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length < 4) continue;
                    String linked = ids.get(f[1] + " " + f[2]);
                    // A library symbol the final link lacks is dropped, so a library R only lists
                    // ids the app holds.
                    if (linked == null) continue;
                    String[] l = linked.split(" ", 4);
                    // Type and value come from the app's linked line, not the library's; an int[]
                    // such as "{0x7f010000,0x7f010001 }" becomes "{ 0x7f010000,0x7f010001 }".
                    String value = l[0].equals("int[]") ? l[3].replace("{", "{ ") : l[3];
                    byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], l[0] + " " + f[2] + " = " + value + ";");
                }
            }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String field : t.getValue().values()) sb.append("    public static ").append(field).append("\n");
                sb.append("  }\n");
            }
            sb.append("}\n");
            Files.createDirectories(rjava.getParent());
            Files.writeString(rjava, sb.toString());
        }

        Path cfg = target.resolve("generated-test-resources/android/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Matcher pkg = PACKAGE.matcher(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        // The app manifest must hold a package attribute; without a match, group(1) throws
        // IllegalStateException.
        pkg.find();
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n" + "android_custom_package=" + pkg.group(1) + "\n");
    }

    /** aapt v1 rejects a few forms that newer library resources use; these rewrites keep their meaning. */
    static void patchRes(Path res) throws IOException {
        try (var files = Files.walk(res)) {
            // Every .xml under res; dir is the file's parent folder, so the prefix tests also
            // match qualified folders such as values-v21 or layout-land.
            for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String dir = f.getParent().getFileName().toString();
                String s = Files.readString(f), t = s;
                if (dir.startsWith("values")) {
                    // e.g. <id name="foo"/> becomes <item type="id" name="foo"/>; only
                    // self-closing tags with name as the first attribute match.
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Drops format from android: attr declarations in either attribute order, e.g.
                    // <attr name="android:textSize" format="dimension"/> becomes <attr
                    // name="android:textSize"/>.
                    t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
                } else if (dir.startsWith("layout")) {
                    // Every "@id/x" reference in a layout becomes "@+id/x", which lets aapt create
                    // the id where it is not declared.
                    t = t.replace("\"@id/", "\"@+id/");
                }
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }

    static List<Path> list(Path dir, String ext) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (var s = Files.list(dir)) {
            return s.filter(x -> x.toString().endsWith(ext)).sorted().toList();
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path falls outside the target, e.g. "../x", are
                // skipped.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Existing files are overwritten, so a later archive's class replaces an earlier
                // one of the same name.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            // Reverse sort puts each child before its parent, so every folder is already empty
            // when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
