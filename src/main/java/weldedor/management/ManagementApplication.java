package weldedor.management;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 관리 프로그램 기동 클래스
 *
 * @packageName : weldedor.management
 * @fileName : ManagementApplication.java
 */
@SpringBootApplication
public class ManagementApplication {

    public static void main(String[] args) {
        SpringApplication.run(ManagementApplication.class, args);
    }
}
