/*
 * Builds one JSON-style locale file per language from a fixed set of properties bundles. process
 * first copies each bundle's _ko file over its default .properties file, and throws
 * FileNotFoundException before any JSON is written if one is missing. Then, for each language,
 * readProperties turns every bundle into quoted key/value lines followed by a SEPARATOR marker.
 * saveToJson joins those lines between braces, with commas between entries, a blank line between
 * bundles and no comma after the last entry. Every method reads the same fixed directory, bundle
 * and language fields.
 */
package weldedor.management.core.exec;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

/**
 * [요구사항]
 *   * 아이디어
 *   ```
 *      export class LangFile {
 *          static KO: any = {
 *              "username": "아이디",
 *              "password": "비밀번호"
 *          };
 *          static EN: any = {
 *              "username": "Id",
 *              "password": "Password"
 *          };
 *      }
 *   ```
 *   * 위의 javascript 코드를 java 를 통하여 비슷하게 생성하여 자동화 시키기 위한 java
 * 
 * [실행 결과](src/common/locales/resources)
 *      (1) ko.json
 * 
 *          ```
 *              {
 *                  "username": "아이디",
 *                  "password": "비밀번호",
 * 
 *                  "username": "아이디",
 *                  "password": "비밀번호",
 * 
 *                  "username": "아이디",
 *                  "password": "비밀번호"
 *              }
 *          ```
 * 
 */
public class GenerateLangFiles {
    /****************************************************************************/
    /*                                                                          */
    /*********** [변경 가능한 부분] ***********/
    /*                                                                          */
    /****************************************************************************/

    /** 소스코드 디렉토리. */
    private File dir = new File("C:\\workspace\\devon-boot-management\\devon-boot-management\\src\\main\\resources\\messages");

    /** 결과물 디렉토리. */
    private File tdir = new File("C:\\workspace\\devon-boot-management\\devon-boot-management-client\\src\\common\\locales\\resources");

    /** 파일 */
    private String[] files = { "message-common", "message-management", "message-validator" };

    /** 얻어올 언어 파일 유형 */
    private String[] langs = { "ko", "en" };

    /*****************************
     * <pre>
     * [구분선].
     * </pre>
     */
    private String SEPARATOR = "SEPARATOR";

    /**
     * 예시 실행.
     */
    public static void main( String[] args ) throws IOException {
        GenerateLangFiles generator = new GenerateLangFiles();
        generator.process();

        System.out.println("== Done. ");
    }

    /**
     * 실행 동작.
     */
    public void process() throws IOException {

        /************************************************
        * [(1) 디폴트 언어 파일 생성하기]
        ************************************************/
        for ( String file : files ) {
            copyToDefaultPropertiesFile(file);
        }


        /************************************************
        * [(2) 각각의 언어에 맞는 json 파일 생성하기]
        ************************************************/
        for ( String lang : langs ) {
            // A fresh list per language; bundles are appended in the order of files, so keys
            // follow that order and a key found in two bundles is written twice.
            List<String> lines = new ArrayList<String>();

            // -- LIST-ADD --
            for ( String file : files ) {
                lines.addAll( readProperties(lang, file) );
            }

            // -- SAVE --
            saveToJson(lang, lines);
        }
    }

    /**
     * 라인 저장.
     * 
     * @param lang  언어의 종류
     * @param lines 라인들
     */
    public void saveToJson( String lang, List<String> lines ) throws IOException {
        File         target = new File(tdir, lang + ".json");
        List<String> result = new ArrayList<String>();

        result.add("{");

        // idx counts every line, markers included, so a marker is compared against length - 1 and
        // an entry against length - 2; this depends on the list ending with a marker, which
        // readProperties always appends.
        int length = lines.size();
        int idx    = 0;
        for ( String line : lines ) {
            // Example: entries a, b, marker, c, marker give length 5; a and b (idx 0, 1) get
            // commas, the inner marker (idx 2) becomes a blank line, c (idx 3 = length - 2) gets
            // no comma and the final marker (idx 4) adds nothing.
            if ( line.equals(SEPARATOR) ) {
                if ( idx++ != length - 1 ) {
                    result.add("");
                }
                continue;
            }
            result.add(String.format("%s%s", line, (idx++ != length - 2 ? "," : "")));
        }

        result.add("}");

        // CREATE with TRUNCATE_EXISTING overwrites an existing file rather than appending; the
        // target directory must already exist or the write throws.
        Files.write(target.toPath(), result, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        System.out.println(String.format("* Save : %s", target.getCanonicalPath()));
    }

    /**
     * properties 파일을 읽어 Json Format의 라인으로 변환하기
     */
    public List<String> readProperties( String lang, String basename ) throws IOException {
        List<String> result = new ArrayList<String>();
        // Bundle files are named basename_lang.properties, for example
        // message-common_en.properties.
        File  file   = new File(dir, basename + "_" + lang + ".properties" );

        // A missing bundle stops the whole run with FileNotFoundException instead of producing an
        // empty section.
        if ( file.exists() == false ) {
            throw new FileNotFoundException( file.getAbsolutePath() );
        }

        List<String> lines = Files.readAllLines( file.toPath() );
        for ( String line : lines ) {
            line = line.trim();

            if ( line.isEmpty() || line.startsWith("#") ) {
                continue;
            }

            // Splits at the first '=', so any later '=' stays in the value; a line with no '='
            // gives -1 and substring throws StringIndexOutOfBoundsException.
            int    equal   = line.indexOf('=');
            String key     = line.substring(0, equal).trim();
            String content = line.substring(equal + 1).trim();

            // Each double quote becomes backslash-quote so the value stays one JSON string: say
            // "hi" is written as say \"hi\".
            content = content.replaceAll("\n", "\\\\n")
                             .replaceAll("\"", "\\\\\"");

            result.add( String.format( "    \"%s\": \"%s\"", key, content ) );
        }

        // The marker cannot match an entry, because every entry starts with four spaces and a
        // quote.
        result.add(SEPARATOR);
        return result;
    }

    /**
     * ko 언어 파일을 Default 언어 파일로 복사
     */
    public void copyToDefaultPropertiesFile( String basename ) throws IOException {
        File ko     = new File(dir, basename + "_ko.properties" );
        File target = new File(dir, basename + ".properties");

        if ( ko.exists() == false ) {
            throw new FileNotFoundException( ko.getAbsolutePath() );
        }

        // REPLACE_EXISTING overwrites a default file that already exists instead of throwing.
        Files.copy(ko.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.out.println(String.format("* Copy : %32s > %32s", ko.getName(), target.getName()));
    }

}
