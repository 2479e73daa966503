package app.climate.ui;

import app.automation2.unused.Placeholder;
