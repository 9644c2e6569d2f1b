// placeholder consent script
