// Fits a jar built against okhttp 3 to okhttp 4: its calls to okhttp3.internal.Util.immutableList
// go to the same method under okhttp 4's name, toImmutableList. Writes the jar's classes to a
// directory. Usage: java -cp <asm jars> build/Okhttp4.java IN.jar OUT-DIR
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Okhttp4 {
    public static void main(String[] args) throws Exception {
        Remapper okhttp4 = new Remapper() {
            @Override
            public String mapMethodName(String owner, String name, String descriptor) {
                return owner.equals("okhttp3/internal/Util") && name.equals("immutableList") ? "toImmutableList" : name;
            }
        };
        try (JarFile jar = new JarFile(args[0])) {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                JarEntry entry = e.nextElement();
                if (!entry.getName().endsWith(".class")) continue;
                try (InputStream in = jar.getInputStream(entry)) {
                    ClassReader reader = new ClassReader(in);
                    ClassWriter writer = new ClassWriter(reader, 0);
                    reader.accept(new ClassRemapper(writer, okhttp4), 0);
                    File out = new File(args[1], entry.getName());
                    out.getParentFile().mkdirs();
                    Files.write(out.toPath(), writer.toByteArray());
                }
            }
        }
    }
}
