/*
 * Runs the developer tools on real inputs: CreateCodeSnippet's key replacement and output file,
 * and GenerateLangFiles reading copies of the message property files and writing a default file
 * per basename and a JSON file per language.
 */
package weldedor.management.core.exec;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.test.util.ReflectionTestUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

class ExecToolsTest {

    private static final Path MESSAGES = Paths.get("src/main/resources/messages");

    @Test
    void codeSnippetReplacesEveryKey() throws IOException {
        // LinkedHashMap keeps insertion order, so the replacements are handed over in a fixed
        // order, with the case-distinct IoSpec and ioSpec as separate keys.
        Map<String, String> mapping = new LinkedHashMap<>();
        mapping.put("/service/ioSpec", "/service/order");
        mapping.put("IoSpec", "Order");
        mapping.put("ioSpec", "order");

        String snippet = String.join("\n", new CreateCodeSnippet().process(mapping));

        // The case-insensitive check proves no form of the template key is left after replacement.
        assertThat(snippet).doesNotContainIgnoringCase("ioSpec")
            .contains("weldedor/management/service/order/controller/OrderController.java",
                      "\"/api/v1/service/order\"", "private OrderService orderService;");
    }

    @Test
    void codeSnippetToolWritesItsOutputFileWhenItIsMissing() throws IOException {
        // The committed output is read before deleting it, so the regenerated file can be compared
        // with it line by line.
        List<String> committed = Files.readAllLines(CreateCodeSnippet.target.toPath());
        Files.delete(CreateCodeSnippet.target.toPath());

        CreateCodeSnippet.main(new String[0]);

        assertThat(Files.readAllLines(CreateCodeSnippet.target.toPath())).isEqualTo(committed);
    }

    @Test
    void langFilesHoldEveryKeyOfEachLanguage(@TempDir Path dir, @TempDir Path tdir) throws IOException {
        List<String> names = new ArrayList<>();
        try (var files = Files.list(MESSAGES)) {
            files.filter(file -> file.getFileName().toString().matches(".*_(ko|en)\\.properties"))
                 .forEach(file -> names.add(file.getFileName().toString()));
        }
        for (String name : names) {
            // Only the _ko and _en files are copied, so the generator writes into temporary
            // folders and never into the source tree.
            Files.copy(MESSAGES.resolve(name), dir.resolve(name));
        }
        GenerateLangFiles generator = new GenerateLangFiles();
        ReflectionTestUtils.setField(generator, "dir", dir.toFile());
        ReflectionTestUtils.setField(generator, "tdir", tdir.toFile());

        generator.process();

        for (String basename : new String[] { "message-common", "message-management", "message-validator" }) {
            // The generated basename.properties must match the Korean file byte for byte, making
            // Korean the default bundle.
            assertThat(dir.resolve(basename + ".properties")).hasSameBinaryContentAs(dir.resolve(basename + "_ko.properties"));
        }
        for (String lang : new String[] { "ko", "en" }) {
            Properties expected = new Properties();
            for (String name : names) {
                if (name.endsWith("_" + lang + ".properties")) {
                    // A UTF-8 reader is used because Properties.load from a stream would read the
                    // files as ISO-8859-1.
                    try (Reader reader = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
                        expected.load(reader);
                    }
                }
            }
            JsonNode json = new ObjectMapper().readTree(tdir.resolve(lang + ".json").toFile());
            // The JSON must hold exactly the keys of all files for that language combined, each
            // with the same value.
            assertThat(json.size()).isEqualTo(expected.size());
            expected.forEach((key, value) -> assertThat(json.get((String) key).asText()).isEqualTo(value));
        }
    }
}
