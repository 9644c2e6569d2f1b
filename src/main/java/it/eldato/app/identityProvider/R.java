package it.eldato.app.identityProvider;

public final class R {
    private R() {
    }

    public static final class raw {
        public static int auth_config_b2c = 2132017152;

        private raw() {
        }
    }

    public static final class string {
        public static int azureAdB2CHostName = 2132082828;
        public static int clientId = 2132083294;
        public static int policyName = 2132084572;
        public static int tenantName = 2132085610;

        private string() {
        }
    }
}
