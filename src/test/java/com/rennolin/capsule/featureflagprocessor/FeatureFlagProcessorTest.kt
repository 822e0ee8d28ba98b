/*
 * Runs the system Java compiler with only annotation processing on, and FeatureFlagProcessor as
 * its processor, over two in-memory sources annotated with NamedFeatureFlag. It then reads the
 * Kotlin file that the processor wrote under the folder given by the kapt.kotlin.generated option.
 * The test checks that file's package, its enum header and flagKey property, and that each
 * annotated class became exactly one entry carrying its flag key.
 */
package com.rennolin.capsule.featureflagprocessor

import java.io.File
import java.net.URI
import java.nio.file.Files
import javax.tools.JavaFileObject
import javax.tools.SimpleJavaFileObject
import javax.tools.ToolProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FeatureFlagProcessorTest {

    /**
     * Builds a Java source that lives only in memory. The string: URI just names it, and
     * getCharContent returns the annotated class as text.
     */
    private fun source(name: String, key: String): JavaFileObject =
        object : SimpleJavaFileObject(URI.create("string:///flags/$name.java"), JavaFileObject.Kind.SOURCE) {
            override fun getCharContent(ignoreEncodingErrors: Boolean) =
                "package flags; @${NamedFeatureFlag::class.java.name}(featureFlagKey = \"$key\") public class $name {}"
        }

    @Test
    fun `javac with the processor writes the FeatureFlags enum into kapt_kotlin_generated`() {
        val generated = Files.createTempDirectory("kapt").toFile()
        // The annotation's classes and the Kotlin runtime its own annotations come from.
        val classPath = listOf(NamedFeatureFlag::class.java, Unit::class.java)
            .joinToString(File.pathSeparator) { File(it.protectionDomain.codeSource.location.toURI()).path }
        // getSystemJavaCompiler returns null on a runtime without a compiler, so this test needs a
        // JDK.
        val javac = ToolProvider.getSystemJavaCompiler()
        // -proc:only runs the processors without compiling any classes. The -A option is how the
        // processor learns the folder to write into, and the classpath lets javac resolve the
        // annotation type.
        val task = javac.getTask(
            null, null, null,
            listOf("-proc:only", "-classpath", classPath, "-Akapt.kotlin.generated=${generated.path}"),
            null,
            listOf(source("ChatSla", "chat-sla-message"), source("Maintenance", "maintenance_mode")),
        )
        task.setProcessors(listOf(FeatureFlagProcessor()))

        assertTrue(task.call())
        val text = File(generated, "com/module/experiments/features/FeatureFlags.kt").readText()
        assertTrue(text.startsWith("package com.module.experiments.features"))
        assertTrue(text.contains("enum class FeatureFlags("))
        assertTrue(text.contains("val flagKey: String"))
        // The regex collects every Name("key") pair in the text, for example
        // ChatSla("chat-sla-message"). An extra or a missing entry therefore makes the sets
        // differ.
        assertEquals(
            setOf("ChatSla(\"chat-sla-message\")", "Maintenance(\"maintenance_mode\")"),
            Regex("""\w+\("[^"]*"\)""").findAll(text).map { it.value }.toSet(),
        )
    }
}
