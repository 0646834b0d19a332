package weldedor.management.core.exec;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Control Console.
 *      (1) `src/main/java/weldedor/management/core/exec/code snippet.md`를 읽어서 `/sample/snippet.out.md`로 파일을 생성한다.
 *      (2) 예시 : {@link CreateCodeSnippet#main(String[])}
 */
public class CreateCodeSnippet {
    /** 소스코드 디렉토리. */
    public static final File dir         = new File( "./src/main/java/weldedor/management/core" );

    /** 코드 스니핏 템플릿 파일. */
    public static final File template    = new File( dir, "exec/code snippet.md" );

    /** 출력 파일. */
    public static final File target      = new File( dir, "sample/snippet.out.md" );

    /** logger. */
    protected static final Logger LOGGER = LoggerFactory.getLogger( CreateCodeSnippet.class );

    /**
     * 예시 실행.
     */
    public static void main( String[] args ) throws IOException {
        CreateCodeSnippet control      = new CreateCodeSnippet();

        /**
         * <pre>
         * [교체 목록]
         * key: 교체할 값
         * val: 교체 후 대입할 값
         * 
         * </pre>
         */
        Map<String, String> mapping = new LinkedHashMap<String, String>();

        /**
         * [교체 목록]
         */
        mapping.put( "/service/ioSpec", "/service/sample" );
        // LinkedHashMap keeps this order, and each pair is applied to the output of the earlier
        // ones, so a later key can match text an earlier value inserted.
        mapping.put( "IoSpec"         , "Sample" );
        mapping.put( "ioSpec"         , "sample" );

        List<String> lines = control.process( mapping );

        for ( String line : lines ) {
            LOGGER.info(line);
        }

        // CREATE with TRUNCATE_EXISTING overwrites any earlier output in full. The sample
        // directory must already exist or the write throws.
        Files.write( target.toPath(), lines, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING );
    }

    /**
     * 교체 작업 수행.
     * 
     * @param mapping 교체 목록 (key: 교체할 값, value: 교체 후 대입할 값)
     * @return 수행 후 생성 파일의 라인 정보
     */
    public List<String> process( Map<String, String> mapping ) throws IOException {
        // Files.readAllLines decodes as UTF-8 and throws on malformed input.
        List<String> lines  = Files.readAllLines( template.toPath() );
        List<String> result = new ArrayList<String>();

        for ( String line : lines ) {
            for ( String key : mapping.keySet() ) {
                String value = mapping.get( key );
                // String.replace swaps every literal occurrence without regex, so keys need no
                // escaping.
                line = line.replace(key, value);
            }

            result.add( line );
        }

        return result;
    }

}
