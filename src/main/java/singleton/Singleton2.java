package singleton;

public class Singleton2 {

    public static Singleton2 instance;

    // 1. 생성자 막기
    private Singleton2() {}

    /**
     * Creates the instance on the first call that finds the field null.
     */
    public static Singleton2 getInstance() {

        // 2. 인스턴스가 없으면(null이면) 생성
        if (instance == null) {
            instance = new Singleton2();
        }

        // 3. 인스턴스 반환
        return instance;
    }
}
