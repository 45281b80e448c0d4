/*
 * Runs DatabaseConfigUtil as a separate Java process, from a temporary folder laid out like
 * src/main. It then checks that the ormlite_config.txt it writes under res/raw describes the
 * NoficationUrlDetails table, its columns and its generated id.
 */
package com.solbenor.lessonsinlife.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

public class DatabaseConfigUtilTest {

    /** Runs the program as its users do, from a copy of src/main, so the committed file stays. */
    @Test
    public void writesTheTableConfigOfNoficationUrlDetails() throws Exception {
        // This folder is the child process's working directory; its java and res/raw folders
        // mirror those of src/main.
        Path main = Files.createTempDirectory("main");
        Path source = Paths.get("src/main/java/com/solbenor/lessonsinlife/Database");
        Path copy = Files.createDirectories(main.resolve("java/com/solbenor/lessonsinlife/Database"));
        try (Stream<Path> files = Files.list(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Only the Database package's sources are copied, so the child sees just these
                // classes under its java folder.
                Files.copy(file, copy.resolve(file.getFileName()));
            }
        }
        // The output folder is made in advance, and the test later reads the config file from it.
        Files.createDirectories(main.resolve("res/raw"));

        // The child runs on the same JVM and class path as the test, so it finds the compiled
        // classes.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                DatabaseConfigUtil.class.getName()).directory(main.toFile()).redirectErrorStream(true).start();
        // The output is read before waitFor so a full pipe cannot stall the child. Because stderr
        // is merged into it, it becomes the assertion's message if the exit code is not 0.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());

        String config = new String(Files.readAllBytes(main.resolve("res/raw/ormlite_config.txt")));
        // Each entry is a run of key=value lines, so a field's settings are matched as
        // neighbouring lines joined by newlines.
        assertTrue(config.contains("dataClass=" + NoficationUrlDetails.class.getName() + "\ntableName=noficationurldetails"));
        assertTrue(config.contains("columnName=student_id\ngeneratedId=true"));
        assertTrue(config.contains("fieldName=url\ncolumnName=url"));
        assertTrue(config.contains("fieldName=type\ncolumnName=type"));
    }
}
