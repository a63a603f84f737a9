/*
 * Starts the Spring Boot scheduling service and registers every MyBatis mapper interface found in
 * the com.quamevo.mapper package.
 */
package com.quamevo;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 排课服务启动类
 */
@SpringBootApplication
@MapperScan("com.quamevo.mapper")
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
