package it.eldato.app.data.source.remote.dto.common.definitions.labelTranscoding
