/*
 * Starts the plug-in against a local version service set to name either a newer version or the
 * running one, then checks the console lines, Core.needsUpdate and which joining players get chat
 * notices. Core.needsUpdate is static, and Host.start resets it to false before each load, so one
 * test's result does not leak into the next.
 */
package BriteRia.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.UpdateService;

class UpdateTest {
    @TempDir
    File plugins;

    StandInServer server;

    /** Starts the plug-in against a version service that names the version, and returns the console. */
    String startWithNewestVersion(String version) throws Exception {
        // Restored in finally so later tests in the same JVM go back to Host's service, which
        // names 1.4.
        String restore = Host.VERSION_SERVICE;
        HttpServer service = UpdateService.start("0", "17716=" + version);
        System.setProperty("AHP.updateURL", "http://127.0.0.1:" + service.getAddress().getPort() + "/legacy/update.php?resource=");
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output is captured during start only; Host.start waits on the scheduler's tasks, so the
        // asynchronous check has already printed by the time System.out is put back.
        System.setOut(new PrintStream(out, true));
        try {
            server = Host.start(plugins, null);
        } finally {
            System.setOut(console);
            System.setProperty("AHP.updateURL", restore);
            // Safe to stop here because the check has already asked the service during start.
            service.stop(0);
        }
        return out.toString();
    }

    @Test
    void anotherVersionIsReportedToTheConsoleAndToOperatorsWhoJoin() throws Exception {
        String console = startWithNewestVersion("1.5");
        assertTrue(Core.needsUpdate);
        // The four console lines must appear together, separated by newlines, with the download
        // page for resource 17716.
        assertTrue(console.contains("[AHP] An update was found!\n[AHP] Current Version: 1.4\n[AHP] New Version: 1.5\n"
                + "[AHP] Download at: https://www.spigotmc.org/resources/antihackedpotions.17716/"), console);
        StandInPlayer admin = server.join("Admin", true);
        StandInPlayer steve = server.join("Steve", false);
        // Only the operator gets the three lines, because notices go to players for whom isOp is
        // true.
        assertEquals(Arrays.asList("[AHP] A new version of AntiHackedPotions is Out!",
                "[AHP] Version 1.5, current version running is version 1.4", "[AHP] It is recommended to update."), admin.chat);
        assertEquals(Collections.emptyList(), steve.chat);
    }

    @Test
    void theRunningVersionIsReportedToNobody() throws Exception {
        // Naming 1.4, the version in plugin.yml, gives no update: nothing with the prefix is
        // printed and a joining operator gets no chat.
        String console = startWithNewestVersion("1.4");
        assertFalse(Core.needsUpdate);
        assertFalse(console.contains("[AHP]"), console);
        assertEquals(Collections.emptyList(), server.join("Admin", true).chat);
    }
}
