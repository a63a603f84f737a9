CREATE TABLE IF NOT EXISTS schedule (
    id INT AUTO_INCREMENT PRIMARY KEY,
    school_id INT NOT NULL,
    team VARCHAR(64),
    schedule_name VARCHAR(128),
    speed INT NOT NULL DEFAULT 0,
    morning INT NOT NULL DEFAULT 0,
    afternoon INT NOT NULL DEFAULT 0,
    night INT NOT NULL DEFAULT 0,
    create_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS course (
    course_id INT NOT NULL,
    school_id INT NOT NULL,
    course_name VARCHAR(64),
    course_type INT NOT NULL DEFAULT 0,
    KEY idx_course_school (school_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS class_model (
    class_id INT PRIMARY KEY,
    school_id INT NOT NULL,
    grade VARCHAR(64),
    class_name VARCHAR(64),
    KEY idx_class_school (school_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS teacher (
    teacher_id INT NOT NULL,
    school_id INT NOT NULL,
    teacher_name VARCHAR(64),
    KEY idx_teacher_school (school_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS teacher_class (
    t_class_id INT AUTO_INCREMENT PRIMARY KEY,
    school_id INT NOT NULL,
    team VARCHAR(64),
    class_id INT NOT NULL,
    grade VARCHAR(64),
    course_name VARCHAR(64),
    teacher_id INT NOT NULL,
    teacher_name VARCHAR(64),
    times INT NOT NULL DEFAULT 0,
    join_times INT NOT NULL DEFAULT 0,
    status INT NOT NULL DEFAULT 0,
    create_time DATETIME,
    KEY idx_teacher_class_plan (school_id, team)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS teacher_course (
    id INT AUTO_INCREMENT PRIMARY KEY,
    school_id INT NOT NULL,
    team VARCHAR(64),
    grade VARCHAR(64),
    teacher_name VARCHAR(64),
    week INT NOT NULL,
    course_number INT NOT NULL,
    single_or_double INT NOT NULL DEFAULT 1,
    course_name VARCHAR(64),
    class_id VARCHAR(255),
    create_time DATETIME,
    KEY idx_teacher_course_plan (school_id, team, teacher_name)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS class_course (
    id INT AUTO_INCREMENT PRIMARY KEY,
    school_id INT NOT NULL,
    team VARCHAR(64),
    class_id INT NOT NULL,
    grade VARCHAR(64),
    week INT NOT NULL,
    course_number INT NOT NULL,
    single_or_double INT NOT NULL DEFAULT 1,
    course_name VARCHAR(64),
    course_open_id INT NOT NULL DEFAULT 0,
    create_time DATETIME,
    KEY idx_class_course_class (class_id, team),
    KEY idx_class_course_plan (school_id, team)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS join_class (
    id INT AUTO_INCREMENT PRIMARY KEY,
    school_id INT NOT NULL,
    team VARCHAR(64),
    class_id INT NOT NULL,
    course_id INT NOT NULL,
    course_name VARCHAR(64),
    course_group INT NOT NULL,
    KEY idx_join_class_plan (school_id, team)
) DEFAULT CHARSET=utf8mb4;
